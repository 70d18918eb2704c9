// Stand-in for AppCompat's MenuBuilder under a shrunk name: the shrunk fields and calls hand on to the
// real MenuBuilder.
package menus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;

@SuppressLint("RestrictedApi")
public class ActionMenu extends MenuBuilder {
    /** The show-as-action flag given to new items (MenuItem.SHOW_AS_ACTION_*). */
    public int defaultShowAsAction;
    public MenuCallback callback;

    public ActionMenu(Context context) {
        super(context);
        setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
                return callback != null && callback.onMenuItemSelected(ActionMenu.this, item);
            }

            @Override
            public void onMenuModeChange(@NonNull MenuBuilder menu) {
                if (callback != null) {
                    callback.onMenuModeChange(ActionMenu.this);
                }
            }
        });
    }

    public void suspendUpdates() {
        stopDispatchingItemsChanged();
    }

    public void resumeUpdates() {
        startDispatchingItemsChanged();
    }
}
