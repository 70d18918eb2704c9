/*
 * Runs deferred UI steps for DetailActivity, posted through a Handler, with the action number
 * picking the step. Action 0 captures the quote layout into two bitmaps stored on MainActivity and
 * opens the preview screen. It then posts action 4 one second later to bring the bottom buttons
 * and ad container back into view. Other actions reveal the story text, show a swipe hint or
 * dismiss the loading dialog.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.QuotePreviewActivity;

import app.memory.util.AppUtils;
import velvotor.client.ClientDispatcher;

import java.util.ArrayList;

public final class DetailDelayedAction implements Runnable {
    public final int action;
    public final DetailActivity activity;

    public DetailDelayedAction(DetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (action) {
            case 0:
                try {
                    // Capture the quoteDetailLayout as a separate image
                    MainActivity.rightBitmap = activity.getLayoutBitmap(activity.quoteDetailLayout);


                    // The preview opens only when this capture is non-null; rightBitmap is stored
                    // either way.
                    Bitmap bitmap = DetailActivity.captureLayout(activity.activity, activity.quoteDetailLayout);

                    if (bitmap != null) {

                        MainActivity.leftBitmap = bitmap;

                        try {
                            Intent intent = new Intent(activity, QuotePreviewActivity.class);
                            intent.putExtra("FROM", "TEXT_QUOTE");
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }

                    } else {
                        AppUtils.showSnackbar(activity.detailLayout, activity.bottomButtonsLayout, activity.getResources().getString( R.string.error_msg), -1);
                    }

                    try {
                        // Posted whether or not the capture succeeded, so the buttons and ad
                        // container come back after one second in both cases.
                        new Handler().postDelayed(new DetailDelayedAction(activity,4), 1000);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    // Dismiss the loading dialog after the image is loaded
                    AppUtils.dismissSafely(activity.loadingDialog);

                } catch (Exception e) {
                    // Any failure in the capture path dismisses the dialog and shows the same
                    // error snackbar as a null capture.
                    AppUtils.logException(e);
                    AppUtils.dismissSafely(activity.loadingDialog);


                    AppUtils.showSnackbar(activity.detailLayout, activity.bottomButtonsLayout, activity.getResources().getString( R.string.error_msg), -1);
                }
                break;
            case 1:
                com.bumptech.glide.c_2.R(activity.activity, activity.adViewContainer, activity.adManager, new ClientDispatcher(22, this));
                break;
            case 2:
                // Shows the swipe hint only when the cached list has at least two quotes;
                // hasPendingUpdate is set afterwards, so while it stays true the hint does not
                // appear again.
                if (!com.bumptech.glide.c_2.v && !activity.hasPendingUpdate && !activity.swipeToastShown) {
                    final ArrayList<?> copyQuoteModels = MainActivity.cachedList;
                    if (copyQuoteModels != null && copyQuoteModels.size() > 1) {

                        AppUtils.showSnackbar(activity.detailLayout, activity.bottomButtonsLayout, activity.getResources().getString( R.string.swipe_up_down_toast), -1);
                        activity.hasPendingUpdate = true;
                    }
                }
                break;
            case 3:
                // Reveals the story text and dismisses the loading dialog in the same step.
                activity.storyTextView.setVisibility(View.VISIBLE);
                AppUtils.dismissSafely(activity.loadingDialog);
                break;

            case 4:
                // The bottom layout is restored only from INVISIBLE, so a GONE layout stays
                // hidden, while the ad container is shown from either INVISIBLE or GONE.
                if(activity.bottomButtonsLayout.getVisibility() == View.INVISIBLE){
                    activity.bottomButtonsLayout.setVisibility(View.VISIBLE);
                }

                if(activity.adViewContainer != null){
                    if(activity.adViewContainer.getVisibility() == View.INVISIBLE || activity.adViewContainer.getVisibility() == View.GONE){
                        activity.adViewContainer.setVisibility(View.VISIBLE);
                    }
                }
                break;

            default:
                // Other action numbers call dismiss directly instead of going through
                // dismissSafely.
                activity.loadingDialog.dismiss();
                break;
        }
    }
}
