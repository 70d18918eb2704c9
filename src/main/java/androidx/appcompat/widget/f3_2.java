package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galnonia.beenlovememory.activities.OnlinePhotosListActivity;

/**
 * Keyboard action listener of a search field; type 1 runs the online-photos search when the
 * keyboard's search (or enter) key is pressed.
 */
public final class f3_2 implements TextView.OnEditorActionListener {
    public final Object host;
    public final int type;

    public f3_2(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (type == 1) {
            // IME actions may arrive with a null event. Only ACTION_DOWN of enter counts, so one
            // key press runs the search once rather than again on ACTION_UP.
            boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enterKey) {
                ((OnlinePhotosListActivity) host).onSearch();
                // True consumes the action; any other case returns false and the field's default
                // handling applies.
                return true;
            }
        }
        return false;
    }
}
