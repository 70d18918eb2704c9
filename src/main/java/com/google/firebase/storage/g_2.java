package com.google.firebase.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import app.memory.util.AppUtils;

/**
 * Success listener of a storage download, picked by kind. Kind 1 (and any other) shows the bytes of
 * the new-app banner in the dialog's image view; bytes that do not decode show the bundled banner.
 */
public final class g_2 implements OnSuccessListener<Object> {
    public final MainActivity activity;
    public final int kind;
    public final AppCompatImageView imageView;

    public g_2(MainActivity activity, int kind, AppCompatImageView imageView) {
        this.activity = activity;
        this.kind = kind;
        this.imageView = imageView;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            // The download can finish after the activity has gone, or with no image view to draw
            // in; then nothing is drawn.
            if (imageView == null || !AppUtils.isContextAlive(activity)) {
                return;
            }
            // The cast fails for any result that is not bytes, and that failure ends up in the
            // catch.
            byte[] bytes = (byte[]) result;
            // decodeByteArray returns null for bytes that are not an image, so both that case and
            // a null result show the bundled banner.
            Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(R.drawable.new_app_banner);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
