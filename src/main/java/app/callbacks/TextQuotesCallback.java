/*
 * Receives a query result for TextQuotesListActivity, stores it as the static
 * MainActivity.cachedList and asks the activity to build its quote list. The result is cast to
 * ArrayList, and every actionId takes the same path, so the id does not change the outcome.
 */
package app.callbacks;

import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.TextQuotesListActivity;

import app.result.ResultCallback;

import java.util.ArrayList;

public final class TextQuotesCallback extends ResultCallback {
    public final int actionId;
    public final TextQuotesListActivity activity;

    public TextQuotesCallback(TextQuotesListActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.actionId) {
            case 0:
                applyList((ArrayList) obj);
                return;
            case 1:
                applyList((ArrayList) obj);
                return;
            case 2:
                applyList((ArrayList) obj);
                return;
            default:
                applyList((ArrayList) obj);
                return;
        }
    }

    public final void applyList(ArrayList arrayList) {
        switch (this.actionId) {
            case 0:
                // The list is cached before setupQuotesList is called, and a null result replaces
                // the cache with null.
                MainActivity.cachedList = arrayList;
                this.activity.setupQuotesList();
                return;
            case 1:
                MainActivity.cachedList = arrayList;
                this.activity.setupQuotesList();
                return;
            case 2:
                MainActivity.cachedList = arrayList;
                this.activity.setupQuotesList();
                return;
            default:
                MainActivity.cachedList = arrayList;
                this.activity.setupQuotesList();
                return;
        }
    }
}
