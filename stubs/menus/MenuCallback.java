// Stand-in for AppCompat's MenuBuilder.Callback under a shrunk name.
package menus;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(ActionMenu menu, MenuItem item);

    void onMenuModeChange(ActionMenu menu);
}
