/*
 * Image-load listener for the detail quote screen. On success and on failure it dismisses the
 * activity's progressDialog and logs RELOAD_SUCCESS or RELOAD_FAILED; a failure also calls
 * AppUtils.rotateServer before logging.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;

import app.memory.util.AppUtils;

import com.galnonia.beenlovememory.activities.DetailQuoteImageActivity;

public final class DetailQuoteImageLoadListener implements l4.f_2 {
    public final DetailQuoteImageActivity activity;

    public DetailQuoteImageLoadListener(DetailQuoteImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Success callback. The resource is cast to Drawable, so a result of another type throws
     * ClassCastException here.
     */
    @Override
    public void i(Object object, Object model, m4.g_2 target, w3.a_2 dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) object;

        AppUtils.dismissSafely(activity.progressDialog);
        AppUtils.logActivityEvent(activity.analytics, activity.logTag, "DETAIL_IMAGE_QUOTE", "RELOAD_SUCCESS");
    }
    @Override
    public void m(y3.a0_2 e) {
        AppUtils.dismissSafely(activity.progressDialog);
        AppUtils.rotateServer();
        AppUtils.logActivityEvent(activity.analytics, activity.logTag, "DETAIL_IMAGE_QUOTE", "RELOAD_FAILED");
    }

}
