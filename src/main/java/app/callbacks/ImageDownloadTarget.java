/*
 * Receives a downloaded picture-quote bitmap and opens the preview screen with it, for two hosts
 * chosen by type: 0 casts callback to DetailQuoteImageActivity, and any other value casts it to
 * PictureQuotesListActivity. The cleared and failed callbacks dismiss the host's progressDialog. A
 * failure also shows an error snackbar, logs DOWNLOAD_FAILED and rotates the server. A ready
 * bitmap is stored in the static MainActivity.leftBitmap, and then QuotePreviewActivity starts
 * with FROM=PICTURE_QUOTE, so the bitmap travels through that field and not through the intent.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.memory.util.AppUtils;

import com.google.android.material.snackbar.Snackbar;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailQuoteImageActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.PictureQuotesListActivity;
import com.galnonia.beenlovememory.activities.QuotePreviewActivity;

public final class ImageDownloadTarget extends m4.c_2 {
    /**
     * The runtime class must match type, or every cast below throws ClassCastException.
     */
    public final f.n_2 callback;
    public final int type;

    public ImageDownloadTarget(f.n_2 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * Runs when the load is cleared. It only hides the progress dialog, with no snackbar or
     * logging.
     */
    @Override
    public void h(@Nullable Drawable placeholder) {
        switch (type) {
            case 0:
                AppUtils.dismissSafely(((DetailQuoteImageActivity)callback).progressDialog);
                break;
            default:
                AppUtils.dismissSafely(((PictureQuotesListActivity)callback).progressDialog);
                break;
        }
    }

    /**
     * Failure path. Each host anchors the snackbar to its own views and logs under its own screen
     * tag: DETAIL_IMAGE_QUOTE or LIST_IMAGE_QUOTES.
     */
    @Override
    public void c(@Nullable Drawable errorDrawable) {
        switch (type) {
            case 0:
                AppUtils.dismissSafely(((DetailQuoteImageActivity)callback).progressDialog);
                AppUtils.showSnackbar(((DetailQuoteImageActivity)callback).rootLayout, ((DetailQuoteImageActivity)callback).bottomButtonsLayout, ((DetailQuoteImageActivity)callback).getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
                AppUtils.logActivityEvent(((DetailQuoteImageActivity)callback).analytics, ((DetailQuoteImageActivity)callback).logTag, "DETAIL_IMAGE_QUOTE", "DOWNLOAD_FAILED");
                AppUtils.rotateServer();
                break;
            default:
                AppUtils.dismissSafely(((PictureQuotesListActivity)callback).progressDialog);
                AppUtils.showSnackbar(((PictureQuotesListActivity)callback).contentLayout, ((PictureQuotesListActivity)callback).recyclerView, ((PictureQuotesListActivity)callback).getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
                AppUtils.logActivityEvent(((PictureQuotesListActivity)callback).analytics, ((PictureQuotesListActivity)callback).logTag, "LIST_IMAGE_QUOTES", "DOWNLOAD_FAILED");
                AppUtils.rotateServer();
                break;
        }
    }

    /**
     * Both branches make the same call, because saveAndOpenPreview chooses the host by type
     * itself. The resource must be a Bitmap or the cast throws.
     */
    @Override
    public void k(@NonNull Object resource) {
        switch (type) {
            case 0:
                saveAndOpenPreview((Bitmap) resource);
                break;
            default:
                saveAndOpenPreview((Bitmap)resource);
                break;
        }
    }

    /**
     * The bitmap is published to the static field before the preview starts. The inner try lets a
     * failed startActivity be logged without skipping the success event. The outer catch dismisses
     * the dialog again if an earlier step throws, such as a bad cast of callback.
     */
    public void saveAndOpenPreview(Bitmap resource) {
        switch (type) {
            case 0:
                try {
                    MainActivity.leftBitmap = resource;
                    AppUtils.dismissSafely(((DetailQuoteImageActivity)callback).progressDialog);
                    Context context = (DetailQuoteImageActivity) callback;
                    try {
                        Intent intent = new Intent(context, QuotePreviewActivity.class);
                        intent.putExtra("FROM", "PICTURE_QUOTE");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    // DOWNLOAD_SUCCESS is logged even when startActivity threw and the inner catch
                    // handled it.
                    AppUtils.logActivityEvent(((DetailQuoteImageActivity)callback).analytics, ((DetailQuoteImageActivity)callback).logTag, "DETAIL_IMAGE_QUOTE", "DOWNLOAD_SUCCESS");
                } catch (Exception e) {
                    AppUtils.dismissSafely(((DetailQuoteImageActivity)callback).progressDialog);
                    AppUtils.logException(e);
                }
                break;
            default:
                try {
                    MainActivity.leftBitmap = resource;
                    AppUtils.dismissSafely(((PictureQuotesListActivity)callback).progressDialog);
                    Context context = (PictureQuotesListActivity) callback;
                    try {
                        Intent intent = new Intent(context, QuotePreviewActivity.class);
                        intent.putExtra("FROM", "PICTURE_QUOTE");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    // Same sequence as type 0, but the event is logged under LIST_IMAGE_QUOTES.
                    AppUtils.logActivityEvent(((PictureQuotesListActivity)callback).analytics, ((PictureQuotesListActivity)callback).logTag, "LIST_IMAGE_QUOTES", "DOWNLOAD_SUCCESS");
                } catch (Exception e) {
                    AppUtils.dismissSafely(((PictureQuotesListActivity)callback).progressDialog);
                    AppUtils.logException(e);
                }
                break;
        }
    }
}
