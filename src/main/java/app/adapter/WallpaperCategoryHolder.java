/*
 * Holds the image view of one wallpaper tile of MultiModeAdapter and reports a click on the tile
 * with the clicked view, c() and an empty string.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.beenlovememory.R;

public final class WallpaperCategoryHolder extends androidx.recyclerview.widget.i1_2 implements View.OnClickListener {
    public final MultiModeAdapter adapter;
    public final AppCompatImageView wallpaperImage;

    public WallpaperCategoryHolder(MultiModeAdapter multiModeAdapter, View view) {
        super(view);
        this.adapter = multiModeAdapter;
        this.wallpaperImage = (AppCompatImageView) view.findViewById(R.id.category_wallpaper_imageview);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The adapter's items field is cast to OnItemClickListener at click time, so it must then
        // be null or a listener; when it is null the click is ignored.
        OnItemClickListener onItemClickListener = (OnItemClickListener) this.adapter.items;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, c(), "");
        }
    }
}
