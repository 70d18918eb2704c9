/*
 * Loads the side menu's category data through two chained queries. Instance 0 copies the first
 * four entries of its result into categoryItems and submits a TypeQuery for random mood ids, with
 * a new instance 1 as the callback. Instance 1 copies its first four entries into featuredItems,
 * appends four entries with fixed type ids to moreFeaturedItems and calls setupViews. In this
 * chain, setupViews therefore runs only after both results have arrived, in that order.
 */
package app.callbacks;

import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.models.Category;
import com.galnonia.beenlovememory.models.CategoryModel2;

import app.listeners.ActionCallback;
import app.memory.util.AppUtils;
import app.result.ResultCallback;
import velvotor.client.ListenerTask;
import db.query.TypeQuery;

import java.util.ArrayList;

public final class SideMenuCallback extends ResultCallback {
    public final int actionId;
    public final SideMenuActivity activity;

    public SideMenuCallback(SideMenuActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // onSuccess and loadItems both branch on actionId, and every id other than 0 takes the
        // second step.
        switch (this.actionId) {
            case 0:
                loadItems((ArrayList) obj);
                return;
            default:
                loadItems((ArrayList) obj);
                return;
        }
    }

    public final void loadItems(ArrayList arrayList) {
        switch (this.actionId) {
            case 0:
                // A list with fewer than four entries is skipped entirely rather than copied in
                // part, and a longer list gives only its first four. The next query is submitted
                // either way.
                if (arrayList != null && arrayList.size() >= 4) {
                    for (int index = 0; index < 4; index++) {
                        Category category = (Category) arrayList.get(index);
                        this.activity.categoryItems.add(category);
                    }
                }
                try {
                    // listenerTask.target must be an ActionCallback, or the cast throws; the error
                    // is then logged and the chain stops before setupViews.
                    String randomMoodIds = AppUtils.randomMoodIds();
                    ListenerTask listenerTask = this.activity.listenerTask;
                    ((ActionCallback) listenerTask.target).submit(new TypeQuery(randomMoodIds, new SideMenuCallback(this.activity, 1), 0));
                    return;
                } catch (Exception e) {
                    AppUtils.logException(e);
                    return;
                }
            default:
                if (arrayList != null && arrayList.size() >= 4) {
                    for (int index = 0; index < 4; index++) {
                        Category category2 = (Category) arrayList.get(index);
                        this.activity.featuredItems.add(category2);
                    }
                }
                try {
                    // Type ids 5555, 6666, 7777 and 8888 are appended in that order after the
                    // fetched items. If building them or setupViews throws, the loading dialog is
                    // dismissed and the error logged.
                    Category category3 = new CategoryModel2();
                    category3.setTypeId(5555);
                    Category category4 = new CategoryModel2();
                    category4.setTypeId(6666);
                    Category category5 = new CategoryModel2();
                    category5.setTypeId(7777);
                    Category category6 = new CategoryModel2();
                    category6.setTypeId(8888);
                    this.activity.moreFeaturedItems.add(category3);
                    this.activity.moreFeaturedItems.add(category4);
                    this.activity.moreFeaturedItems.add(category5);
                    this.activity.moreFeaturedItems.add(category6);
                    this.activity.setupViews();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissSafely(this.activity.loadingDialog);
                    AppUtils.logException(e);
                    return;
                }
        }
    }
}
