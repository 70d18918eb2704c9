// Compile-level stand-in for AppCompat's WindowDecorActionBar (library internals reached only by
// merged library cases): the state its action mode and hide animation read and write.
package compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import actionmode.ActionModeBase;
import actionmode.ActionModeCallback;

@SuppressLint("RestrictedApi")
public class ActionBarImpl {
    public Context context;
    public ActionBarOverlayLayout overlayLayout;
    public ActionBarContainer container;
    public ActionBarContextView contextView;
    public View contentView;
    public ActionModeBase actionMode;
    public ActionModeBase deferredMode;
    public ActionModeCallback deferredCallback;
    public Object currentAnimation;
    public boolean contentAnimationsEnabled = true;
    public boolean deferDestroy;
    public boolean hideOnContentScroll;

    /** Shows the context bar for an action mode (true) or hides it again (false). */
    public void animateToMode(boolean toActionMode) {
        // Toggles only the context view; AppCompat also hides the toolbar, often animated.
        if (contextView != null) {
            contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
        }
    }
}
