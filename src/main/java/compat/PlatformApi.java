/*
 * Static one-line wrappers over Android and java.util calls, each forwarding its arguments to a
 * single platform method without extra checks. The class holds no state, so the wrappers can be
 * called in any order.
 */
package compat;

import android.app.Notification;
import android.app.WallpaperManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.LocaleList;
import android.security.keystore.KeyGenParameterSpec;
import android.text.Html;
import android.text.Spanned;
import android.view.PointerIcon;

import java.io.IOException;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class PlatformApi {
  public static Spliterator makeSpliterator(Collection c_) {
    // The collection supplies the size, and the three flags are added to the characteristics the
    // spliterator reports.
    return Spliterators.spliterator(c_, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
  }

  public static Spanned fromHtml(String text_) {
    return Html.fromHtml(text_, 0);
  }

  public static void setGeneratedRepliesAllowed(Notification.Action.Builder builder_, boolean flag_) {
    builder_.setAllowGeneratedReplies(flag_);
  }

  public static void clearRemoteInputHistory(Notification.Builder builder_) {
    // The cast types the null as a CharSequence array, so the builder is given no history.
    builder_.setRemoteInputHistory((CharSequence[]) null);
  }

  public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri_, int flag_) {
    return new JobInfo.TriggerContentUri(uri_, flag_);
  }

  public static void setLockWallpaper(WallpaperManager wallpaperman_, Bitmap bitmap_) throws IOException {
    // Passes no crop hint and allows backup. This wrapper and the other two setBitmap wrappers
    // differ only in the final flag, and any IOException propagates.
    wallpaperman_.setBitmap(bitmap_, null, true, 2);
  }

  public static void setUpdateDelay(JobInfo.Builder builder_, long updatedelay_) {
    builder_.setTriggerContentUpdateDelay(updatedelay_);
  }

  public static void addContentUri(JobInfo.Builder builder_, JobInfo.TriggerContentUri uri_) {
    builder_.addTriggerContentUri(uri_);
  }

  public static void setInvalidatedOnBiometricEnroll(KeyGenParameterSpec.Builder gbuilder, boolean flag_) {
    gbuilder.setInvalidatedByBiometricEnrollment(flag_);
  }

  /**
   * The call is made on the second argument, which must be non-null; a null first argument just
   * yields false under the equals contract.
   */
  public static boolean localeListEquals(Object localelist_, LocaleList o_) {
    return o_.equals(localelist_);
  }

  public static PointerIcon getSystemPointerIcon(Context context_) {
    return PointerIcon.getSystemIcon(context_, 1002);
  }

  public static void setHomeWallpaper(WallpaperManager wallpaperman_, Bitmap bitmap_) throws IOException {
    wallpaperman_.setBitmap(bitmap_, null, true, 1);
  }

  public static void setMaxDelay(JobInfo.Builder builder_, long maxdelay_) {
    builder_.setTriggerContentMaxDelay(maxdelay_);
  }

  public static void setBothWallpapers(WallpaperManager wallpaperman_, Bitmap bitmap_) throws IOException {
    wallpaperman_.setBitmap(bitmap_, null, true, 3);
  }

  public static void doNothing() {}
}
