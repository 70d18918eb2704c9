package callbacks;

import android.os.Handler;
import android.os.Looper;

import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.models.QuoteModel;

import java.util.ArrayList;

import app.callbacks.SideMenuResultCallback;
import app.memory.util.AppUtils;
import tb.ResultCallback;

/**
 * Dashboard query results, handed to the screen on the main thread. Type 1: today's quote (one
 * unread short quote) is shown on its card. Type 2: the slider's quotes go to
 * SideMenuResultCallback(2), which marks the database ready and starts the grids' chain. An empty
 * slider result means the database is missing or unreadable, and the load-error dialog is shown.
 */
public final class SideMenuDataCallback extends ResultCallback<Object> {
    public final SideMenuActivity activity;
    public final int type;

    public SideMenuDataCallback(SideMenuActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResult(final Object result) {
        // Results may arrive on a worker thread, so handling is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A result that is not a list, including null, is treated as empty. For the slider
                // this shows the load-error dialog.
                handle(result instanceof ArrayList ? (ArrayList) result : new ArrayList());
            }
        });
    }

    public void handle(ArrayList items) {
        // Results that arrive after the screen starts finishing are dropped.
        if (activity.isFinishing()) {
            return;
        }
        switch (type) {
            case 1:
                try {
                    if (!items.isEmpty()) {
                        // Only the first item is used. An item that is not a QuoteModel is caught
                        // and logged.
                        activity.todayQuote = (QuoteModel) items.get(0);
                        activity.showTodayQuote();
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                break;
            // Every type other than 1 takes the slider path.
            default:
                try {
                    // Fills the slider and starts the grids' query chain, whose last step builds
                    // the views; an empty list also shows the load-error dialog.
                    new SideMenuResultCallback(activity, 2).onResult(items);
                } catch (Exception e) {
                    AppUtils.logException(e);
                    // A failure closes the loading dialog so the screen is not left blocked.
                    AppUtils.dismissSafely(activity.loadingDialog);
                }
                break;
        }
    }
}
