/*
 * Carries a pick's outcome from PickImageContract.parseResult to the caller and, on request,
 * writes the picked content to a .jpg-named file under the app's files/picked directory. parse
 * turns a non-OK result or missing data into an empty result. getUriFilePath copies the bytes
 * unchanged, or decodes, centre-crops and re-encodes them when the crop options fix an aspect
 * ratio. It then caches the path, so later calls return the same file.
 */
package picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.memory.util.AppUtils;
import crop.CropOptions;

/**
 * The outcome of an image pick: the picked content Uri (uri and uriContent), or an error, or
 * neither when the user cancelled. getFilePath/getUriFilePath copy the image into app storage
 * (cut to the requested ratio when a crop was asked) and give that file's path.
 */
public class ImageResult {
    public final Uri uri;
    public final Uri uriContent;
    public final Exception error;
    public final CropOptions cropOptions;
    private String filePath;

    /**
     * uri and uriContent always hold the same value.
     */
    public ImageResult(Uri uri, Exception error, CropOptions cropOptions) {
        this.uri = uri;
        this.uriContent = uri;
        this.error = error;
        this.cropOptions = cropOptions;
    }

    public static ImageResult parse(int resultCode, Intent data, CropOptions cropOptions) {
        // A cancel, a missing intent and an intent without data all give an empty result with a
        // null error, so callers cannot tell them apart by the error alone.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return new ImageResult(null, null, cropOptions);
        }
        return new ImageResult(data.getData(), null, cropOptions);
    }

    public String getFilePath(Context context) {
        return getUriFilePath(context);
    }

    /**
     * synchronized with the filePath check, so concurrent callers share one copy. A null uri
     * returns null. On failure filePath stays null, and a later call tries again under a new
     * timestamped name.
     */
    public synchronized String getUriFilePath(Context context) {
        if (filePath != null || uri == null) {
            return filePath;
        }
        try {
            File dir = new File(context.getFilesDir(), "picked");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File out = new File(dir, "image_" + System.currentTimeMillis() + ".jpg");
            if (cropOptions != null && cropOptions.fixAspectRatio) {
                saveCropped(context, out);
            } else {
                copy(context, out);
            }
            filePath = out.getAbsolutePath();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return filePath;
    }

    private void copy(Context context, File out) throws Exception {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new java.io.FileNotFoundException(String.valueOf(uri));
        }
        try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
        }
    }

    private void saveCropped(Context context, File out) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The first pass reads only the dimensions and allocates no pixels; the stream is
            // consumed, so the real decode below reopens it.
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // Large photos are decoded at a reduced size, to about 2048 px on the longer side.
        int sample = 1;
        // A 6000 px side: 6000/2 = 3000 is at least 2048, so sample becomes 2; 6000/4 = 1500 stops
        // the loop, decoding at 3000 px. A 4000 px side keeps sample 1, because 4000/2 is under
        // 2048.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 2048) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap source;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in, null, opts);
        }
        if (source == null) {
            throw new IllegalArgumentException("Not an image: " + uri);
        }
        // Zero or negative ratio parts become 1, so the divisions below are never by zero.
        int ratioX = Math.max(1, cropOptions.aspectRatioX);
        int ratioY = Math.max(1, cropOptions.aspectRatioY);
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        // Full width is tried first, with long math against int overflow. For example, 3000x2000
        // at 1:1 gives height 3000, which exceeds 2000, so the crop becomes 2000x2000 starting at
        // x 500.
        int cropHeight = (int) ((long) width * ratioY / ratioX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * ratioX / ratioY);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        try (OutputStream output = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 92, output);
        }
        // createBitmap may return the source itself when the crop covers all of it, so the crop is
        // recycled separately only when it is a new bitmap.
        if (cropped != source) {
            cropped.recycle();
        }
        source.recycle();
    }
}
