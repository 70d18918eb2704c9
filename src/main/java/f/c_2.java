package f;

import android.view.View;

import com.galnonia.beenlovememory.activities.CreditsActivity;
import com.galnonia.beenlovememory.activities.OnlinePhotosListActivity;

import app.memory.util.AppUtils;

/**
 * Click handler shared by several screens; type picks the job and fixes the runtime type of
 * target: 9 is the credits toolbar's back arrow, 11 the online-photos toolbar's back arrow.
 */
public final class c_2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public c_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A target of the wrong type for its case throws ClassCastException, which is caught and
        // logged.
        try {
            switch (type) {
                // Acts the same as the system back key.
                case 9:
                    ((CreditsActivity) target).onBackPressed();
                    break;
                case 11:
                    // The screen's own back handling finishes it and counts the tap for ads.
                    ((OnlinePhotosListActivity) target).onBackPressed();
                    break;
                // Any other type does nothing.
                default:
                    break;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
