package app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.beenlovememory.R;

/**
 * Row holder for a picture quote: the picture, its reload button (shown when the picture failed to
 * load), the favourite mark and the share, bookmark and download actions, all routed to one
 * handler.
 */
public final class QuoteImageViewHolder extends androidx.recyclerview.widget.i1_2 implements View.OnClickListener {
    public final NativeAdAdapter adapter;
    public final AppCompatImageView imageView;
    public final AppCompatImageView errorImageView;
    public final AppCompatImageView favouriteImage;

    public QuoteImageViewHolder(NativeAdAdapter nativeAdAdapter, View view) {
        super(view);
        this.adapter = nativeAdAdapter;
        this.imageView = (AppCompatImageView) view.findViewById(R.id.detail_quote_img_background_id);
        this.errorImageView = (AppCompatImageView) view.findViewById(R.id.detail_quote_img_reload_id);
        this.favouriteImage = (AppCompatImageView) view.findViewById(R.id.detail_row_image_favourite);
        LinearLayout shareLayout = (LinearLayout) view.findViewById(R.id.share_layout);
        LinearLayout bookmarkLayout = (LinearLayout) view.findViewById(R.id.bookmark_layout);
        LinearLayout downloadLayout = (LinearLayout) view.findViewById(R.id.download_layout);
        // All five views share this one onClick; the listener tells them apart by the view it
        // receives.
        imageView.setOnClickListener(this);
        errorImageView.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        bookmarkLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        NativeAdAdapter nativeAdAdapter = this.adapter;
        // Taps do nothing until the adapter has a listener.
        if (nativeAdAdapter.clickListener == null) {
            return;
        }
        Object obj = nativeAdAdapter.items.get(c());
        // Native ad items are never forwarded.
        if (obj instanceof l6.c_2) {
            return;
        }
        // The item is looked up at tap time, so it matches what the row shows now.
        nativeAdAdapter.clickListener.onItemClick(view, c(), obj);
    }
}
