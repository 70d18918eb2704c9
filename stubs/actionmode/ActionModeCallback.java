// Compile-level stand-in for AppCompat's ActionMode.Callback (library internals reached only by merged library cases).
package actionmode;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {
    boolean onPrepareActionMode(ActionModeBase mode, Menu menu);

    boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

    void onDestroyActionMode(ActionModeBase mode);
}
