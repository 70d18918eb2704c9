/*
 * Logs that a record was inserted once a ResultCallback delivers its Long result; the value itself
 * is not read. Each call builds a fresh bundle with the service's notificationType and INSERTION
 * set to TRUE and hands it to logNotificationEvent.
 */
package app.notifications;

import android.os.Bundle;

import com.galnonia.beenlovememory.scheduling.MyFirebaseMessagingService;

import tb.ResultCallback;

public final class InsertionReporter extends ResultCallback<Long> {
    public final int variant;
    public final MyFirebaseMessagingService service;

    public InsertionReporter(MyFirebaseMessagingService service, int variant) {
        this.variant = variant;
        this.service = service;
    }

    @Override
    public final void onResult(Long result) {
        this.reportInsertion();
    }

    public final void reportInsertion() {
        MyFirebaseMessagingService service;
        Bundle bundle;
        // Every variant reports the same insertion event.
        switch(this.variant){
            case 0:
                service = this.service;

                bundle = new Bundle();
                // notificationType is read when the result arrives, not at construction, so a
                // later change on the service shows up in the log.
                bundle.putString("NOT_TYPE", service.notificationType);
                bundle.putString("INSERTION", "TRUE");
                service.logNotificationEvent(bundle);
                break;
            case 1:
                service = this.service;

                bundle = new Bundle();
                bundle.putString("NOT_TYPE", service.notificationType);
                bundle.putString("INSERTION", "TRUE");
                service.logNotificationEvent(bundle);
                break;
            default:
                service = this.service;

                bundle = new Bundle();
                bundle.putString("NOT_TYPE", service.notificationType);
                bundle.putString("INSERTION", "TRUE");
                service.logNotificationEvent(bundle);
                break;
        }

    }
}
