package listeners;

import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.models.IdRange;

import app.memory.util.AppUtils;
import database.DataSnapshotNode;
import tasks.SuccessListener;

/**
 * Receives the picture set's setInfo node ({minId, maxId}) and loads both picture-quote rows of
 * the dashboard from a random start id in that range. A missing or unreadable node loads them
 * without a range.
 */
public final class SetInfoSuccessListener implements SuccessListener {
    /**
     * Both picture-quote rows are loaded from this one result, so both start from the same id
     * range.
     */
    public final SideMenuActivity activity;
    public final int type;
    public final Object source;

    public SetInfoSuccessListener(SideMenuActivity activity, int type, Object source) {
        this.activity = activity;
        this.type = type;
        this.source = source;
    }

    @Override
    public void onSuccess(Object result) {
        // Stays null when the result is not a DataSnapshotNode or cannot be read as an IdRange;
        // the rows then load without a range.
        IdRange idRange = null;
        try {
            if (result instanceof DataSnapshotNode) {
                idRange = ((DataSnapshotNode) result).getValue(IdRange.class);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // Runs even after a logged read failure, so the dashboard rows always get a load request.
        activity.loadPicCategory1(idRange);
        activity.loadPicCategory2(idRange);
    }
}
