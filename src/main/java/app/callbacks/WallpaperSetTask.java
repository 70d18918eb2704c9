/*
 * Sets the wallpaper from bitmaps kept statically in MainActivity. The mode string picks the
 * target: "lock", "home", or both screens for any other string. Action 0 uses rightBitmap when
 * present and leftBitmap otherwise. Any other action first scales leftBitmap to the display size.
 * Below API 24 both paths set the unscaled leftBitmap without regard to mode. Each path then
 * suggests the display size, shows a success or error snackbar and dismisses the preview dialog.
 */
package app.callbacks;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.QuotePreviewActivity;

import app.memory.util.AppUtils;
import compat.WallpaperCompat;

public final class WallpaperSetTask implements Runnable {
	public final QuotePreviewActivity activity;
	public final String target;
	public final int action;

	public WallpaperSetTask(QuotePreviewActivity activity, String target, int action) {
		this.action = action;
		this.activity = activity;
		this.target = target;
	}

	@Override
	public final void run() {
		QuotePreviewActivity host = activity;
		String mode = target;

		switch (action) {
			case 0:
				try {
					WallpaperManager manager = WallpaperManager.getInstance(host.self);

					// Both actions require leftBitmap. When it is null, the error path runs even
					// if rightBitmap is set.
					if (MainActivity.leftBitmap != null) {
						Bitmap bitmapToSet = MainActivity.rightBitmap != null ? MainActivity.rightBitmap : MainActivity.leftBitmap;

						// The lock/home/both choice is honoured only from API 24 on.
						if (Build.VERSION.SDK_INT >= 24) {
							if (mode.equals("lock")) {
								WallpaperCompat.setLockScreen(manager, bitmapToSet);
							} else if (mode.equals("home")) {
								WallpaperCompat.setHomeScreen(manager, bitmapToSet);
							} else {
								WallpaperCompat.setBothScreens(manager, bitmapToSet);
							}
						} else {
							manager.setBitmap(MainActivity.leftBitmap);
						}

						// The size comes from the default display's metrics in pixels. For
						// example, a 1080 by 2340 display gives a suggested wallpaper size of 1080
						// by 2340.
						int[] screenDims = new int[2];
						DisplayMetrics metrics = new DisplayMetrics();
						host.getWindowManager().getDefaultDisplay().getMetrics(metrics);
						screenDims[0] = metrics.widthPixels;
						screenDims[1] = metrics.heightPixels;

						manager.suggestDesiredDimensions(screenDims[0], screenDims[1]);

						AppUtils.showSnackbar(host.rootLayout, host.previewImage, host.getString(R.string.wallpaper_toast), -1);
					} else {
						AppUtils.showSnackbar(host.rootLayout, host.previewImage, host.getString(R.string.error_msg), -1);
						AppUtils.logActivityEvent(host.analytics, host.tag, "PREVIEW_SCREEN", "SET_WALLPAPER_FAILED");
					}

					// The dialog is dismissed on success and on the missing-bitmap path, and the
					// catch block dismisses it too.
					AppUtils.dismissSafely(host.previewDialog);
				} catch (Exception e) {
					// An exception at any step after the manager is obtained ends up here. It is
					// logged, the dialog is closed, and the same error snackbar and
					// SET_WALLPAPER_FAILED event as the missing-bitmap case follow.
					AppUtils.logException(e);
					AppUtils.dismissSafely(host.previewDialog);
					AppUtils.showSnackbar(host.rootLayout, host.previewImage, host.getString(R.string.error_msg), -1);
					AppUtils.logActivityEvent(host.analytics, host.tag, "PREVIEW_SCREEN", "SET_WALLPAPER_FAILED");
				}
				return;
			default:
				try {
					WallpaperManager manager = WallpaperManager.getInstance(host.self);

					if (MainActivity.leftBitmap != null) {
						DisplayMetrics metrics = new DisplayMetrics();
						host.getWindowManager().getDefaultDisplay().getMetrics(metrics);

						int screenHeight = metrics.heightPixels;
						int screenWidth = metrics.widthPixels;

						// The bitmap is stretched to the exact display size with filtering,
						// ignoring aspect ratio. For example, a 720 by 720 bitmap on a 1080 by
						// 2340 display becomes 1080 by 2340.
						Bitmap resized = Bitmap.createScaledBitmap(MainActivity.leftBitmap, screenWidth, screenHeight, true);

						if (Build.VERSION.SDK_INT >= 24) {
							if (mode.equals("lock")) {
								WallpaperCompat.setLockScreen(manager, resized);
								// For lock and home the size is suggested here and again below.
								// For both screens it is suggested only below.
								manager.suggestDesiredDimensions(screenWidth, screenHeight);
							} else if (mode.equals("home")) {
								WallpaperCompat.setHomeScreen(manager, resized);
								manager.suggestDesiredDimensions(screenWidth, screenHeight);
							} else {
								WallpaperCompat.setBothScreens(manager, resized);
							}
						} else {
							// Below API 24 the original leftBitmap is set, not the scaled copy.
							manager.setBitmap(MainActivity.leftBitmap);
						}

						// The display metrics are read again, giving the same width and height as
						// above unless the display changed in between.
						int[] screenDims = new int[2];
						DisplayMetrics displayMetrics = new DisplayMetrics();
						host.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
						screenDims[0] = displayMetrics.widthPixels;
						screenDims[1] = displayMetrics.heightPixels;

						manager.suggestDesiredDimensions(screenDims[0], screenDims[1]);

						AppUtils.showSnackbar(host.rootLayout, host.previewImage, host.getString(R.string.wallpaper_toast), -1);
					} else {
						AppUtils.showSnackbar(host.rootLayout, host.previewImage, host.getString(R.string.error_msg), -1);
						AppUtils.logActivityEvent(host.analytics, host.tag, "PREVIEW_SCREEN", "SET_WALLPAPER_FAILED");
					}

					AppUtils.dismissSafely(host.previewDialog);
				} catch (Exception e) {
					// Handles failures the same way as action 0: log, close the dialog, show the
					// error snackbar, record SET_WALLPAPER_FAILED.
					AppUtils.logException(e);
					AppUtils.dismissSafely(host.previewDialog);
					AppUtils.showSnackbar(host.rootLayout, host.previewImage, host.getString(R.string.error_msg), -1);
					AppUtils.logActivityEvent(host.analytics, host.tag, "PREVIEW_SCREEN", "SET_WALLPAPER_FAILED");
				}
				return;
		}
	}
}
