package app.tasks;

import com.galnonia.beenlovememory.activities.CategoryListActivity;

import app.listeners.ActionCallback;
import app.memory.util.AppUtils;

/**
 * Runnable posted to a screen's ad container once it is laid out; type picks the job and fixes
 * the runtime type of z. Type 13 loads the category list's banner; when the banner fails,
 * ActionCallback(12) reads the screen back from z to show the house banner instead.
 */
public final class m_2 implements Runnable {
    public final int type;
    public final Object z;

    public m_2(int type, Object target) {
        this.type = type;
        this.z = target;
    }

    @Override
    public final void run() {
        try {
            // Other types do nothing.
            switch (type) {
                case 13:
                    CategoryListActivity activity = (CategoryListActivity) z;
                    com.bumptech.glide.c_2.R(activity, activity.adContainer, activity.adManager,
                            new ActionCallback(12, this));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
