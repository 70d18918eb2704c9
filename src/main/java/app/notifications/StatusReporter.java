/*
 * Logs a status event when a Long result arrives, ignoring the value. The bundle pairs
 * NotificationHelper's shared contentType and notificationId, read at callback time, with the
 * enabled flag fixed at construction, and always marks DB_EXISTS and INSERTION as TRUE.
 */
package app.notifications;

import android.content.Context;
import android.os.Bundle;

import tb.ResultCallback;

public final class StatusReporter extends ResultCallback<Long> {
    public final boolean enabled;
    public final Context context;

    public StatusReporter(Context context, boolean enabled) {
        this.enabled = enabled;
        this.context = context;
    }

    @Override
    public final void onResult(Long result) {
        Context context = this.context;
        boolean enabled = this.enabled;
        Bundle deliveryExtras = new Bundle();
        deliveryExtras.putString("NOT_TYPE", NotificationHelper.contentType);
        deliveryExtras.putString("NOT_ID", NotificationHelper.notificationId);
        deliveryExtras.putString("NOT_ENABLED", enabled ? "TRUE" : "FALSE");
        deliveryExtras.putString("DB_EXISTS", "TRUE");
        deliveryExtras.putString("INSERTION", "TRUE");

        NotificationHelper.logEvent(context, deliveryExtras);
    }
}
