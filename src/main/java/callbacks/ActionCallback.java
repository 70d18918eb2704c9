package callbacks;

import android.view.View;

import app.adapter.OnItemClickListener;

/**
 * A list-row click reduced to one string: the tapped position in decimal, handed to callback().
 */
public abstract class ActionCallback implements OnItemClickListener {

    public abstract void callback(String action);

    @Override
    public void onItemClick(View view, int position, String name) {
        // The name is dropped and only the position is passed on, e.g. 3 becomes "3".
        callback(String.valueOf(position));
    }
}
