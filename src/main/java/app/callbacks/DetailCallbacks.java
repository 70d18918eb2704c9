/*
 * Handles two kinds of events for DetailActivity. A picked image result is copied into the app's
 * private files directory and loaded as the background. A font-list selection applies the chosen
 * typeface to the story text.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.galnonia.beenlovememory.activities.DetailActivity;
import com.galnonia.beenlovememory.activities.MainActivity;

import app.adapter.OnItemClickListener;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;
import picker.ImageResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DetailCallbacks implements androidx.activity.result.b_2, OnItemClickListener {
    public final DetailActivity activity;

    public DetailCallbacks(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        String filePath;

        ImageResult imageResult = (ImageResult) obj;
        // Cancelled or failed picks return without touching the current background.
        if (imageResult == null || imageResult.error != null || imageResult.uriContent == null) {
            return;
        }

        filePath = imageResult.getUriFilePath(activity.activity);
        File inFile = new File(filePath);


        // Copy original image to local storage
        Context context = activity.activity;
        int backgroundIndex = BackgroundHelper.backgroundIndex;
        String filePath2 = null;
        try {
            String outputFileName = inFile.getName();
            // The copy keeps the source's file name and is written without append, so picking the
            // same file again overwrites the earlier copy.
            File outFile = new File(context.getFilesDir(), outputFileName);

            int read;
            byte[] bytes = new byte[512];
            FileInputStream in = new FileInputStream(inFile.getAbsolutePath());
            FileOutputStream out = new FileOutputStream(outFile, false);
            // Copies in 512-byte chunks: a 1300-byte image takes reads of 512, 512 and 276 bytes
            // before read returns -1 and the loop ends.
            while ((read = in.read(bytes, 0, bytes.length)) > 0)
                out.write(bytes, 0, read);
            in.close();
            out.close();
            filePath2 = outFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            AppUtils.logException(e);
        } catch (IOException e) {
            AppUtils.logException(e);
        }

        // If the copy failed, filePath2 is still null, and null is what gets stored and passed to
        // loadBackgroundImage.
        MainActivity.selectedTitle = filePath2;


        activity.loadBackgroundImage(filePath2);

    }


    @Override
    public void onItemClick(final View v, final int position, final String fontName) {
        // The index is saved before loading, so it changes even if the font fails; savedFontStyle
        // changes only after the typeface is created.
        activity.selectedFontIndex = position;

        try {
            // position indexes DetailActivity.fontNames, and the file is read from the fonts
            // folder of the assets; a missing file or an out-of-range position is caught and
            // logged below.
            Typeface face = Typeface.createFromAsset(activity.getAssets(), "fonts/" + DetailActivity.fontNames[position]);
            activity.savedFontStyle = DetailActivity.fontNames[position];
            if(activity.storyTextView!= null) {
                activity.storyTextView.setTypeface(face);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        AppUtils.logActivityEvent(activity.analytics, activity.tag, "TEXT_SETTINGS", "FONT_STYLE");
    }
}
