// Compile-level stand-in for AppCompat's action-mode callback wrapper (library internals reached
// only by merged library cases): hands each call on to the wrapped callback.
package compat;

import android.view.Menu;
import android.view.MenuItem;

import actionmode.ActionModeBase;
import actionmode.ActionModeCallback;

public class ActionModeCallbackWrapper implements ActionModeCallback {
    public final ActionModeCallback wrapped;

    public ActionModeCallbackWrapper(ActionModeCallback wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean onPrepareActionMode(ActionModeBase mode, Menu menu) {
        return wrapped.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionModeBase mode, MenuItem item) {
        return wrapped.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionModeBase mode) {
        // Only forwards here; AppCompat also hides the mode's bar.
        wrapped.onDestroyActionMode(mode);
    }
}
