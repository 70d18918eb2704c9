/*
 * When e reports an exception, sets the image view to the bundled new_app_banner drawable.
 */
package app.callbacks;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.beenlovememory.R;

import q7.e_2;

public final class BannerFallbackListener implements e_2 {

    public final AppCompatImageView imageView;

    public BannerFallbackListener(AppCompatImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void e(Exception exception) {
        imageView.setImageResource(R.drawable.new_app_banner);
    }
}
