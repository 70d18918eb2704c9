package androidx.activity;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.galnonia.beenlovememory.activities.CategoryListActivity;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.remoteconfig.BottomSheetController;

/**
 * Runnable shared by several owners; kind picks the job and fixes the runtime type of target:
 * 13 settles a side sheet, 16 reschedules the index backfill, 18 builds the local overlays,
 * 28 shows the category screen once its list is set up.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kinds not listed do nothing, so an unknown kind is harmless, but a listed kind with a
        // target of the wrong type throws.
        switch (kind) {
            case 13: {
                // A ClassCastException here is not caught; target must be a BottomSheetController
                // whose own target is a SideSheetBehavior.
                BottomSheetController controller = (BottomSheetController) target;
                // Clears the pending flag so a later request can post this runnable again; a sheet
                // still settling is moved to the requested state.
                controller.reverse = false;
                SideSheetBehavior behavior = (SideSheetBehavior) controller.target;
                // A sheet already at rest keeps whatever state it reached; only a sheet caught
                // mid-settle is driven to controller.limit.
                if (behavior.getState() == SideSheetBehavior.STATE_SETTLING) {
                    behavior.setState(controller.limit);
                }
                break;
            }
            case 16:
                // The backfill runs again after the scheduler's delay.
                ((AppPreferences) target).start();
                break;
            case 18:
                // The local store keeps no pending mutations, so there are no overlays to build.
                break;
            case 28: {
                CategoryListActivity activity = (CategoryListActivity) target;
                // Any failure while revealing the list or dismissing the dialog is logged, so it
                // cannot escape run.
                try {
                    activity.mainLayout.setVisibility(View.VISIBLE);
                    AppUtils.dismissSafely(activity.loadingDialog);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                break;
            }
            default:
                break;
        }
    }
}
