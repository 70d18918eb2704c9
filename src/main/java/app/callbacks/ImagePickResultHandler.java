/*
 * Receives a picked image for MainActivity and a boolean isGranted result. For an image, it
 * resolves the file path and saves it under the preference key for the side named in clickedSide.
 * It then shows the image in the matching avatar, or uses it as the main background.
 */
package app.callbacks;

import app.memory.util.BooleanCallback;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;

import imaging.ImageOptions;
import picker.ImageResult;

public final class ImagePickResultHandler implements androidx.activity.result.b_2, BooleanCallback {

    public final MainActivity activity;

    public ImagePickResultHandler(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        ImageResult imageResult = (ImageResult) o;

        // A null result, one carrying an error or one without a uri is ignored, leaving
        // preferences and views unchanged.
        if (imageResult == null || imageResult.error != null || imageResult.uri == null)
            return;

        String s = imageResult.getFilePath(activity);

        // clickedSide must be non-null. Any value other than LEFT, RIGHT or MAIN_BG resolves the
        // path but stores nothing.
        if (activity.clickedSide.equals("LEFT")){
            activity.prefs.putStringPref("KEY_LEFT_IMG_PATH", s);
            com.bumptech.glide.m_2 builder = (com.bumptech.glide.m_2) com.bumptech.glide.b_2.b(activity).c(activity).u(s).Y(0.8f).i(R.drawable.default_avatar_1);
            ((com.bumptech.glide.m_2) builder.f(ImageOptions.DEFAULT)).N(activity.leftAvatar);
        }
        else if (activity.clickedSide.equals("RIGHT")){
            activity.prefs.putStringPref("KEY_RIGHT_IMG_PATH", s);
            com.bumptech.glide.m_2 builder = (com.bumptech.glide.m_2) com.bumptech.glide.b_2.b(activity).c(activity).u(s).Y(0.8f).i(R.drawable.default_avatar_2);
            ((com.bumptech.glide.m_2) builder.f(ImageOptions.DEFAULT)).N(activity.rightAvatar);
        }
        else if (activity.clickedSide.equals("MAIN_BG")){
            activity.prefs.putStringPref("KEY_LOVE_USER_BG", s);
            activity.userBackgroundPath = s;
            activity.loadBackground();
        }
    }

    @Override
    public final void onBooleanResult(boolean isGranted) {
        // A granted result does nothing. A denied one sets c_2.s and preloads the exit banner, but
        // only while c_2.t is set.
        if (isGranted) return;
        if (com.bumptech.glide.c_2.t){
            com.bumptech.glide.c_2.s = true;
            MainActivity.preloadExitBanner(activity);}
    }
}
