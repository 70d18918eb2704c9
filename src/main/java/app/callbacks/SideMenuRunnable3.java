/*
 * A runnable posted from SideMenuResultCallback that shows the side menu's progress dialog. Every
 * actionId makes the same call, AppUtils.showProgressDialog with the owner activity's
 * progressDialog, false and an empty string, so the id does not change what runs.
 */
package app.callbacks;

import com.galnonia.beenlovememory.activities.SideMenuActivity;

import app.memory.util.AppUtils;

public final class SideMenuRunnable3 implements Runnable {
    public final int actionId;
    public final SideMenuResultCallback owner;

    public SideMenuRunnable3(SideMenuResultCallback owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.actionId;
        SideMenuResultCallback sideMenuResultCallback = this.owner;
        switch (action) {
            case 0:
                // The activity is read from the owner when the runnable executes, not when it is
                // built.
                SideMenuActivity sideMenuActivity = sideMenuResultCallback.activity;
                AppUtils.showProgressDialog(sideMenuActivity, sideMenuActivity.progressDialog, false, "");
                return;
            case 1:
                SideMenuActivity sideMenuActivity2 = sideMenuResultCallback.activity;
                AppUtils.showProgressDialog(sideMenuActivity2, sideMenuActivity2.progressDialog, false, "");
                return;
            default:
                SideMenuActivity sideMenuActivity3 = sideMenuResultCallback.activity;
                AppUtils.showProgressDialog(sideMenuActivity3, sideMenuActivity3.progressDialog, false, "");
                return;
        }
    }
}
