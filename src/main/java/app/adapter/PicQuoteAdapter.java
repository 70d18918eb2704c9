/*
 * Shows Picture items as image rows. f passes each Picture's path through AppUtils.buildBaseUrl
 * and loads it into the PicQuoteHolder's image view, while g inflates the dashboard row layout.
 * Clicks are handled in PicQuoteHolder, which reports the adapter's tag rather than the picture.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i1_2;

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;
import com.google.android.gms.internal.measurement.e6_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.models.Picture;

import java.util.ArrayList;
import java.util.List;

import app.memory.util.AppUtils;
import imageloading.ImageOptions;

/**
 * Adapter that loads pictures from the datasource image paths using glide
 */

public final class PicQuoteAdapter extends androidx.recyclerview.widget.h0_2 {

    /**
     * Holds Picture objects: the row count is its size, and f casts each entry to Picture.
     */
    public List items = null;
    public OnItemClickListener clickListener;
    public final Context context;

    /**
     * Sent as the third argument of every click from this adapter's rows, so all rows of one
     * adapter report the same string.
     */
    public String tag = "";

    public PicQuoteAdapter(SideMenuActivity activity, ArrayList list, String tag) {
        items = list;
        this.context = activity;
        this.tag = tag;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void f(i1_2 holder, int position) {
        PicQuoteHolder categoryHolder = (PicQuoteHolder) holder;

        Picture img = (Picture) items.get(position);
        String imagePath = AppUtils.buildBaseUrl(img.getP());
        // Two different drawables go into the chain, image_error_placeholder_pic_quotes and
        // image_placeholder, before N applies the request to the image view.
        m_2 requestOptions = (m_2) ((m_2) ((m_2) b_2.f(context).u(imagePath).i(R.drawable.image_error_placeholder_pic_quotes)).r(R.drawable.image_placeholder)).f(ImageOptions.REMOTE_URL);
        requestOptions
                .Y(0.05f)
                .N(categoryHolder.imageView);//loads image
    }

    @Override
    public final i1_2 g(RecyclerView parent, int viewType) {
        View view = e6_2.e(parent, R.layout.category_picquote_dashboard_item_row, parent, false);
        PicQuoteHolder categoryHolder = new PicQuoteHolder(this, view);
        // Return a new holder instance
        return categoryHolder;
    }

}
