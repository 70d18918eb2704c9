/*
 * Shows or hides an error image as a picture load ends, for two callers picked by mode. Mode 0
 * treats view as an AppCompatImageView and host as a PictureQuotesListActivity, and logs
 * RELOAD_SUCCESS or RELOAD_FAILED under LIST_IMAGE_QUOTES. Any other mode treats view as a
 * QuoteImageViewHolder, toggles its errorImageView and logs nothing. A failure in either mode also
 * calls AppUtils.rotateServer.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.adapter.QuoteImageViewHolder;
import app.memory.util.AppUtils;

import com.galnonia.beenlovememory.activities.PictureQuotesListActivity;

public final class ImageLoadStateListener implements l4.f_2 {
    /**
     * Only mode 0 reads host, so other modes can pass any value, including null.
     */
    public final Object host;
    public final Object view;
    public final int mode;

    public ImageLoadStateListener(Object host, int mode, Object view) {
        this.mode = mode;
        this.host = host;
        this.view = view;
    }

    @Override
    public void i(@NonNull Object object, @NonNull Object model, @NonNull m4.g_2 target, @NonNull w3.a_2 dataSource, boolean isFirstResource) {
        switch (mode){
            case 0:
                Drawable drawable = (Drawable) object;

                hideLoader();

                break;
            default:
                Drawable yuoTube = (Drawable) object;

                hideLoader();

                break;
        }
    }

    /**
     * Hides the error image for the current mode. It always returns false, and the success
     * callback ignores that value.
     */
    public boolean hideLoader() {
        switch (mode) {
            case 0:
                AppCompatImageView pictureErrorImageView = (AppCompatImageView) view;
                pictureErrorImageView.setVisibility(View.GONE);
                PictureQuotesListActivity activity = (PictureQuotesListActivity)host;
                AppUtils.logActivityEvent(activity.analytics, activity.logTag, "LIST_IMAGE_QUOTES", "RELOAD_SUCCESS");
                break;
            default:
                QuoteImageViewHolder hYoutube = (QuoteImageViewHolder) view;
                hYoutube.errorImageView.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    @Override
    public void m(y3.a0_2 e) {
        switch (mode) {
            case 0:
                AppCompatImageView pictureErrorImageView = (AppCompatImageView) view;
                pictureErrorImageView.setVisibility(View.VISIBLE);
                PictureQuotesListActivity activity = (PictureQuotesListActivity)host;
                AppUtils.logActivityEvent(activity.analytics, activity.logTag, "LIST_IMAGE_QUOTES", "RELOAD_FAILED");
                AppUtils.rotateServer();
                break;
            default:
                QuoteImageViewHolder hYoutube = (QuoteImageViewHolder) view;
                hYoutube.errorImageView.setVisibility(View.VISIBLE);
                AppUtils.rotateServer();
                break;
        }
    }
}
