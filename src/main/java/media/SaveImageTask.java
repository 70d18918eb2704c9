package media;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.QuotePreviewActivity;
import com.galnonia.beenlovememory.activities.TextQuotesListActivity;

import app.memory.util.AppUtils;

/**
 * Share/download of a quote row: the row's quote card is drawn into a bitmap (on the main thread,
 * where views may be drawn) and the preview screen opens with it, where the user saves, shares or
 * sets it as wallpaper.
 */
public final class SaveImageTask implements Runnable {
    public final TextQuotesListActivity activity;
    public final int type;
    public final RelativeLayout layout;

    public SaveImageTask(TextQuotesListActivity activity, int type, RelativeLayout layout) {
        this.activity = activity;
        this.type = type;
        this.layout = layout;
    }

    @Override
    public void run() {
        // run() may be called off the main thread; drawing views must happen on it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                capture();
            }
        });
    }

    public void capture() {
        try {
            // A card that has not been laid out has zero size, and Bitmap.createBitmap throws for
            // a zero width or height.
            if (activity.isFinishing() || layout.getWidth() <= 0 || layout.getHeight() <= 0) {
                AppUtils.showSnackbar(activity.layout, activity.recyclerView, activity.getString(R.string.error_msg), -1);
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // White first, so transparent parts of the card come out white in the image.
            canvas.drawColor(Color.WHITE);
            layout.draw(canvas);
            // Passed through a static field: a bitmap this size can exceed the intent size limit.
            MainActivity.leftBitmap = bitmap;
            Intent intent = new Intent(activity, QuotePreviewActivity.class);
            // Tells the preview screen which kind of source it was opened from.
            intent.putExtra("FROM", "TEXT_QUOTE");
            activity.startActivity(intent);
        } catch (Exception e) {
            AppUtils.showSnackbar(activity.layout, activity.recyclerView, activity.getString(R.string.error_msg), -1);
            AppUtils.logException(e);
        }
    }
}
