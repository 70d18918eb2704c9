/*
 * Animation-end listener that finishes work on an ActionBarImpl, with the action chosen by the
 * mode fixed at construction. Mode 0 completes a hide: it resets translations, hides the
 * container, runs any destroy callback that ActionModeImpl.finish deferred, and requests fresh
 * insets. Other modes drop the running animation and relayout the container.
 */
package compat;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import actionmode.ActionModeCallback;

import androidx.core.view.ViewCompat;
import viewcompat.AnimationListenerAdapter;


public final class ActionBarHideListener extends AnimationListenerAdapter {
  public final ActionBarImpl host;
  public final int mode;

  public ActionBarHideListener(ActionBarImpl host, int mode) {
    super();
    this.mode = mode;
    this.host = host;
  }

  // Mode 0 finishes hiding the bar; any other mode only clears the running animation.
  @Override
  public final void onAnimationEnd() {
    switch (mode) {
      case 0:
        ActionBarImpl actionBar = host;
        // Translations are reset only when content animations are enabled, and then only when a
        // content view exists.
        if (actionBar.contentAnimationsEnabled) {
          View v = actionBar.contentView;
          if (v != null) {
            v.setTranslationY(0.0f);
            actionBar.container.setTranslationY(0.0f);
          }
        }
        actionBar.container.setVisibility(8);
        actionBar.container.setTransitioning(false);
        actionBar.currentAnimation = null;
        // Delivers the destroy that was deferred while the bar was animating, then clears both
        // fields so it fires once.
        ActionModeCallback callback = actionBar.deferredCallback;
        if (callback != null) {
          callback.onDestroyActionMode(actionBar.deferredMode);
          actionBar.deferredMode = null;
          actionBar.deferredCallback = null;
        }
        ActionBarOverlayLayout actionBarOverlayLayout = actionBar.overlayLayout;
        if (actionBarOverlayLayout != null) {
          ViewCompat.requestApplyInsets(actionBarOverlayLayout);
          return;
        }
        return;
      default:
        ActionBarImpl owner = host;
        owner.currentAnimation = null;
        owner.container.requestLayout();
        return;
    }
  }
}
