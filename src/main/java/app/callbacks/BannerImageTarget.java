/*
 * Receives the result of an image load and routes it by the kind field. Kinds 0 and 1 put a banner
 * bitmap into an image view on the detail-article or side-menu screen, size its more-apps card and
 * log the show. Any other kind hands the bitmap to a BitmapSaveCallback and logs a pass event for
 * the notification image. The context and target fields are cast per kind, so a kind must be
 * paired with the matching constructor and activity type. On failure, kinds 0 and 1 call
 * AppUtils.rotateServer and log it, and the other kind logs a fail event and submits a task to a
 * fresh single-thread executor.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.memory.util.AppUtils;
import app.memory.util.BitmapSaveCallback;
import app.notifications.NotificationHelper;

import base.BaseActivity;

import com.bumptech.glide.c_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailArticleActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import loading.ImageTarget;

public final class BannerImageTarget extends ImageTarget {

    /**
     * Selects the branch in applyBitmap and onLoadFailed: 0 is the detail-article banner, 1 is the
     * side-menu banner, and anything else is the bitmap callback path.
     */
    public final int kind;
    /**
     * An AppCompatImageView for kinds 0 and 1, a BitmapSaveCallback otherwise. It is cast without
     * checks, so a mismatch throws ClassCastException, which only the kind 0 and 1 branches of
     * applyBitmap catch.
     */
    public final Object target;
    /**
     * Logged as the event value on success, with a DETAIL_ prefix for kind 0. On the callback path
     * it is passed to the task started on failure.
     */
    public final String tag;
    /**
     * Must be a DetailArticleActivity for kind 0 and a SideMenuActivity for kind 1, because those
     * branches cast it to reach views and analytics fields.
     */
    public final Context context;

    /**
     * Builds the callback-path target. Kind is fixed at 2, so results go to the BitmapSaveCallback
     * rather than to a view.
     */
    public BannerImageTarget(Context context, BitmapSaveCallback bitmapCallback, String url) {
        super(0);
        this.kind = 2;
        this.target = bitmapCallback;
        this.context = context;
        this.tag = url;
    }

    /**
     * Builds a view-path target. Callers pass kind 0 or 1 with the matching activity; any other
     * value sends it down the callback branch, which casts target to BitmapSaveCallback.
     */
    public BannerImageTarget(BaseActivity baseActivity, AppCompatImageView appCompatImageView, String tag, int kind) {
        super(0);
        this.kind = kind;
        this.context = baseActivity;
        this.target = appCompatImageView;
        this.tag = tag;
    }

    @Override
    public final void onResourceReady(Object obj) {
        // Every kind ends in applyBitmap, which switches on kind itself. The object is cast to
        // Bitmap, so the load must deliver a Bitmap.
        switch (this.kind) {
            case 0:
                applyBitmap((Bitmap) obj);
                break;
            case 1:
                applyBitmap((Bitmap) obj);
                break;
            default:
                applyBitmap((Bitmap) obj);
                break;
        }
    }

    public final void applyBitmap(Bitmap resource) {
        switch (this.kind) {
            case 0:
                // The whole kind 0 path is wrapped so that a missing view, a wrong cast or a
                // layout-param type mismatch is logged and ends the call.
                try {
                    AppCompatImageView detailArticleBannerImageView = (AppCompatImageView) this.target;
                    detailArticleBannerImageView.setImageBitmap(resource);
                    CardView detailArticleMoreAppsCardLayout = ((DetailArticleActivity) this.context).findViewById(R.id.detailArticleMoreAppsCardLayout);
                    LinearLayout.LayoutParams layoutParamsBannerCard = (LinearLayout.LayoutParams) detailArticleMoreAppsCardLayout.getLayoutParams();
                    // Treats c_2.E as a height in dp and converts it to pixels with this screen's
                    // display metrics, so the card keeps the same physical height across
                    // densities.
                    int bannerHeightInPx = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            c_2.E,
                            ((DetailArticleActivity) this.context).getResources().getDisplayMetrics());
                    // The height is written through the live params object and the width through
                    // the cast reference. The requestLayout and setLayoutParams calls that follow
                    // make the card re-measure with both.
                    detailArticleMoreAppsCardLayout.getLayoutParams().height = bannerHeightInPx;
                    layoutParamsBannerCard.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    detailArticleMoreAppsCardLayout.requestLayout();
                    detailArticleMoreAppsCardLayout.setLayoutParams(layoutParamsBannerCard);
                    ((DetailArticleActivity) this.context).moreAppsLayout.setVisibility(View.VISIBLE);
                    // The banner is logged as shown only after the layout steps succeeded. The
                    // DETAIL_ prefix separates these events from the side-menu branch, which logs
                    // the tag alone.
                    AppUtils.logActivityEvent(
                            ((DetailArticleActivity) this.context).analytics,
                            ((DetailArticleActivity) this.context).screenTag,
                            "MORE_APPS_TILE_BANNER",
                            "DETAIL_" + this.tag
                    );
                } catch (Exception e) {
                    AppUtils.logException(e);
                    return;
                }
                break;
            // Same steps as kind 0, applied to the side-menu card view and its screenName field;
            // the event value is the bare tag.
            case 1:
                try {
                    AppCompatImageView dashboardImgView = (AppCompatImageView) this.target;
                    dashboardImgView.setImageBitmap(resource);
                    CardView dashboardMoreAppsCardLayout = ((SideMenuActivity) this.context).findViewById(R.id.dashboard_moreapps_card_layout);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dashboardMoreAppsCardLayout.getLayoutParams();
                    int heightInPixels = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, c_2.E, ((SideMenuActivity) this.context).getResources().getDisplayMetrics());
                    dashboardMoreAppsCardLayout.getLayoutParams().height = heightInPixels;
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    dashboardMoreAppsCardLayout.requestLayout();
                    dashboardMoreAppsCardLayout.setLayoutParams(layoutParams);
                    ((SideMenuActivity) this.context).moreAppsLayout.setVisibility(View.VISIBLE);
                    AppUtils.logActivityEvent(
                            ((SideMenuActivity) this.context).analytics,
                            ((SideMenuActivity) this.context).screenName,
                            "MORE_APPS_TILE_BANNER",
                            this.tag
                    );
                } catch (Exception e) {
                    AppUtils.logException(e);
                    return;
                }
                break;
            // Callback path: the bitmap goes to onBitmapSaved together with the current
            // NotificationHelper.serveUrl. A pass event is then logged, keyed by the notification
            // id and the code extracted from that URL. There is no try block here, so a cast or
            // callback exception propagates to the caller.
            default:
                BitmapSaveCallback callback = (BitmapSaveCallback) this.target;
                callback.onBitmapSaved(resource, NotificationHelper.serveUrl);

                Bundle passBundle = new Bundle();
                passBundle.putString("IMAGE_LOAD", NotificationHelper.notificationId + "_GLIDE_PASS");
                passBundle.putString("SERVE_NAME", AppUtils.extractCode(NotificationHelper.serveUrl) + "_GLIDE_PASS");
                NotificationHelper.logEvent(context, passBundle);
                break;
        }
    }

    /**
     * Does nothing, so the views set in applyBitmap keep their bitmap when the request is cleared.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Kinds 0 and 1 call AppUtils.rotateServer before logging. They leave the more-apps layout
        // untouched, since only applyBitmap makes it visible.
        switch (this.kind) {
            case 0:
                AppUtils.rotateServer();
                AppUtils.logActivityEvent(
                        ((DetailArticleActivity) this.context).analytics,
                        ((DetailArticleActivity) this.context).screenTag,
                        "MORE_APPS_TILE_BANNER",
                        "DETAIL_IMAGE_FAILED"
                );
                break;
            case 1:
                AppUtils.rotateServer();
                AppUtils.logActivityEvent(
                        ((SideMenuActivity) this.context).analytics,
                        ((SideMenuActivity) this.context).screenName,
                        "MORE_APPS_TILE_BANNER", "FAILED");
                break;
            default:
                // Logs the fail event with the same two keys as the pass event but with a
                // _GLIDE_FAIL suffix.
                Bundle failBundle = new Bundle();
                failBundle.putString("IMAGE_LOAD", NotificationHelper.notificationId + "_GLIDE_FAIL");
                failBundle.putString("SERVE_NAME", AppUtils.extractCode(NotificationHelper.serveUrl) + "_GLIDE_FAIL");
                NotificationHelper.logEvent(context, failBundle);

                // A new single-thread executor runs a task built from the context, the tag (the
                // URL given to the first constructor), the callback and the value 7, off the
                // calling thread.
                Executor executor = Executors.newSingleThreadExecutor();
                BitmapSaveCallback elseTarget = (BitmapSaveCallback) this.target;
                Context elseContext = this.context;
                executor.execute(new androidx.emoji2.text.n_2(elseContext, this.tag, elseTarget, 7));
                break;
        }
    }
}
