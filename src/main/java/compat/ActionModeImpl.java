/*
 * Action mode bound to an ActionBarImpl whose context view shows its title, subtitle and custom
 * view; this class stores none of them itself. Its menu reports back to this object, so item
 * clicks and mode changes reach the client callback. finish() is the only place the callback is
 * nulled, and after that menu events do nothing. invalidate() and finish() act only while the
 * owner's current mode is this instance.
 */
package compat;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.ActionBarContextView;

import actionmode.ActionModeBase;
import actionmode.ActionModeCallback;

import menus.ActionMenu;
import menus.MenuCallback;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionModeBase implements MenuCallback {
  public final Context context;
  public final ActionMenu menu;
  public final ActionBarImpl owner;
  public ActionModeCallback callback;
  public WeakReference<View> viewRef;
  
	public ActionModeImpl(ActionBarImpl owner, Context context, ActionModeCallbackWrapper callback) {
    super();
    this.owner = owner;
    this.context = context;
    this.callback = callback;
    ActionMenu menu = new ActionMenu(context);
    menu.defaultShowAsAction = 1;
    this.menu = menu;
    // Registering as the menu callback routes selections to onMenuItemSelected and mode changes to
    // onMenuModeChange.
    this.menu.callback = this;
  }
  
  
  @Override
  public final void finish() {
    ActionBarImpl actionBar = owner;
    if (actionBar.actionMode != this) {
      return;
    }
    // When the owner defers destruction, the mode and callback are parked on it;
    // ActionBarHideListener mode 0 calls onDestroyActionMode once the hide animation ends.
    if (actionBar.deferDestroy) {
      actionBar.deferredMode = this;
      actionBar.deferredCallback = this.callback;
    } else {
      this.callback.onDestroyActionMode(this);
    }
    // With the callback cleared, later menu selections return false and menu mode changes return
    // early.
    this.callback = null;
    actionBar.animateToMode(false);
    ActionBarContextView actionBarContextView = actionBar.contextView;
    actionBarContextView.closeMode();
    // Restores the overlay's hide-on-content-scroll setting from the owner's stored flag; clearing
    // actionMode last makes later finish or invalidate calls no-ops.
    actionBar.overlayLayout.setHideOnContentScrollEnabled(actionBar.hideOnContentScroll);
    actionBar.actionMode = null;
  }

  @Override
  public final View getCustomView() {
    WeakReference<View> weakReference = this.viewRef;
    // Returns null when no custom view was set or the weakly held view has been collected.
    if (weakReference != null) {
      return weakReference.get();
    }
    return null;
  }

  @Override
  public final Menu getMenu() {
    return this.menu;
  }

  @Override
  public final MenuInflater getMenuInflater() {
    return new SupportMenuInflater(this.context);
  }

  @Override
  public final CharSequence getSubtitle() {
    return owner.contextView.getSubtitle();
  }

  @Override
  public final CharSequence getTitle() {
    return owner.contextView.getTitle();
  }

  @Override
  public final void invalidate() {
    if (owner.actionMode != this) {
      return;
    }
    ActionMenu actionMenu = this.menu;
    // Updates stay suspended while the callback prepares the menu; the finally block resumes them
    // even if the callback throws.
    actionMenu.suspendUpdates();
    try {
      this.callback.onPrepareActionMode(this, actionMenu);
    } finally {
      actionMenu.resumeUpdates();
    }
  }

  @Override
  public final boolean isTitleOptional() {
    return owner.contextView.isTitleOptional();
  }

  @Override
  public final void setCustomView(View view) {
    owner.contextView.setCustomView(view);
    this.viewRef = new WeakReference<>(view);
  }

  @Override
  public final void setSubtitleResource(int i) {
    // Resolves the string through the owner's context, not this mode's own context.
    setSubtitle(owner.context.getResources().getString(i));
  }

  @Override
  public final void setSubtitle(CharSequence charSequence) {
    owner.contextView.setSubtitle(charSequence);
  }

  @Override
  public final void setTitleResource(int i) {
    setTitle(owner.context.getResources().getString(i));
  }

  @Override
  public final void setTitle(CharSequence charSequence) {
    owner.contextView.setTitle(charSequence);
  }

  @Override
  public final void setTitleOptionalHint(boolean titleOptional) {
    this.titleOptionalHint = titleOptional;
    owner.contextView.setTitleOptional(titleOptional);
  }

  @Override
  public final boolean onMenuItemSelected(ActionMenu actionMenu, MenuItem menuItem) {
    ActionModeCallback modeCallback = this.callback;
    if (modeCallback != null) {
      return modeCallback.onActionItemClicked(this, menuItem);
    }
    return false;
  }

  @Override
  public final void onMenuModeChange(ActionMenu actionMenu) {
    if (this.callback == null) {
      return;
    }
    invalidate();
    owner.contextView.showOverflowMenu();
  }
}
