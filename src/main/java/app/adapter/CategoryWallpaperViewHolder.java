/*
 * Holds one wallpaper image for CategoryAdapter. A tap anywhere on the row calls that adapter's
 * clickListener with the tapped view and the value from c(). When no listener is set, the tap is
 * ignored.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.beenlovememory.R;

public final class CategoryWallpaperViewHolder extends androidx.recyclerview.widget.i1_2 implements View.OnClickListener {
    public final AppCompatImageView wallpaperImage;
    public final CategoryAdapter adapter;
    public CategoryWallpaperViewHolder(CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        wallpaperImage = view.findViewById(R.id.category_wallpaper_imageview);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            listener.onItemClick(view, this.c(), "");
        }
    }

}
