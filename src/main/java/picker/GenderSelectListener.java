package picker;

import android.content.DialogInterface;

import com.galnonia.beenlovememory.activities.MainActivity;

/** The gender dialog's list: remembers the tapped entry until OK applies it. */
public final class GenderSelectListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public GenderSelectListener(int type, MainActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped entry; nothing changes until OK reads selectedPosition.
        activity.selectedPosition = which;
    }
}
