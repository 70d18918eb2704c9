/*
 * Handles three side menu taps, chosen by the type given at construction. Types 0 and 1 open
 * PictureQuotesListActivity under the Picture Quotes category, filtered by the activity's first or
 * second category name, and log which see-all button was used. Any other type hides the shared
 * side menu card and logs a rating not-now tap.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.memory.util.AppUtils;
import com.galnonia.beenlovememory.activities.PictureQuotesListActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;

public final class SideMenuClickListener implements View.OnClickListener {
    public final int type;
    public final SideMenuActivity activity;

    public SideMenuClickListener(SideMenuActivity sideMenuActivity, int type) {
        this.type = type;
        this.activity = sideMenuActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        SideMenuActivity sideMenuActivity = this.activity;

        Intent intent;
        switch (type) {
            case 0:
                intent = new Intent(sideMenuActivity, PictureQuotesListActivity.class);
                intent.putExtra("MAIN_CATEGORY_NAME", String.valueOf("Picture Quotes"));
                // category1Name is read at tap time, so the list opens with whatever value the
                // activity holds then.
                intent.putExtra("SELECTED_TAG", sideMenuActivity.category1Name);
                sideMenuActivity.startActivity(intent);
                AppUtils.logActivityEvent(sideMenuActivity.analytics, sideMenuActivity.screenName, "DASHBOARD", "PIC_SEE_ALL1");
                break;

            case 1:
                intent = new Intent(sideMenuActivity, PictureQuotesListActivity.class);
                intent.putExtra("MAIN_CATEGORY_NAME", String.valueOf("Picture Quotes"));
                // Same as case 0, except that it uses the second category name and logs
                // PIC_SEE_ALL2.
                intent.putExtra("SELECTED_TAG", sideMenuActivity.category2Name);
                sideMenuActivity.startActivity(intent);
                AppUtils.logActivityEvent(sideMenuActivity.analytics, sideMenuActivity.screenName, "DASHBOARD", "PIC_SEE_ALL2");
                break;
            default:
                AppUtils.vibrateShort(sideMenuActivity);
                // sideMenuCard is static, so hiding it affects the one card shared by
                // SideMenuActivity instances; the choice is not saved here.
                SideMenuActivity.sideMenuCard.setVisibility(View.GONE);
                AppUtils.logActivityEvent(sideMenuActivity.analytics, sideMenuActivity.screenName, "RATING_TAP", "DASH_NOT_NOW");
                break;
        }
    }
}
