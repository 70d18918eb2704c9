/*
 * Only afterTextChanged acts, once after each edit of the field; the other two callbacks stay
 * empty.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galnonia.beenlovememory.activities.OnlinePhotosListActivity;

/**
 * Text watcher of a search field; type 3 shows the online-photos clear icon only while the field
 * holds text.
 */
public final class z2_2 implements TextWatcher {
    public final Object host;
    public final int type;

    public z2_2(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any other type leaves the field's edits without effect; for type 3 the host must be an
        // OnlinePhotosListActivity, or the cast throws.
        if (type == 3) {
            OnlinePhotosListActivity activity = (OnlinePhotosListActivity) host;
            // GONE also frees the icon's space: deleting the last character gives length 0 and
            // hides it, and typing one character shows it again.
            activity.clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
