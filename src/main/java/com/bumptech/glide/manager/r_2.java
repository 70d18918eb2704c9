package com.bumptech.glide.manager;

import android.view.View;

import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.OnlinePhotosListActivity;

import app.memory.util.AppUtils;

/**
 * UI-thread runnable shared by several screens; kind picks the job and fixes the runtime type of
 * target: 7 shows the online-photos grid after a page arrives (flag true), or the empty-search
 * layout when a load gave nothing and no photo is listed (flag false).
 */
public final class r_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public r_2(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind != 7) {
            return;
        }
        OnlinePhotosListActivity activity = (OnlinePhotosListActivity) target;
        try {
            activity.loadingBar.setVisibility(View.GONE);
            AppUtils.dismissSafely(activity.progressDialog);
            if (flag) {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.photosRecycler.setVisibility(View.VISIBLE);
                activity.photoAdapter.d();
            } else if (MainActivity.onlinePhotos == null || MainActivity.onlinePhotos.isEmpty()) {
                activity.photosRecycler.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
