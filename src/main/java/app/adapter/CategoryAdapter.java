/*
 * Feeds a RecyclerView in one of three modes fixed at construction: a list of CategoryModel rows,
 * a list of tag strings, or wallpaper images from the background_images resource array. The
 * viewType field drives every callback: getItemCount reads the matching collection,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts both the
 * holder and the data back to those same types. Mode, data and holder class must therefore stay in
 * step.
 */
package app.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.e6_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.CategoryModel;

import app.memory.util.AppUtils;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Holds an ArrayList in modes 0 and 1 and a TypedArray in any other mode; nothing checks the
     * type before it is cast.
     */
    public Object data;
    public OnItemClickListener clickListener;
    public final int viewType; // 0 = category, 1 = online tag, otherwise wallpaper

    /**
     * In wallpaper mode the data is the background_images typed array, so the item count equals
     * that array's length.
     */
    public CategoryAdapter(Context context) {
        this.viewType = 2; // default, wallpaper
        this.context = context;
        this.data = context.getResources().obtainTypedArray(R.array.background_images);
    }

    public CategoryAdapter(Context context, ArrayList data, int viewType) {
        this.viewType = viewType;
        this.data = null;

        if (viewType == 1) {
            this.data = new ArrayList();
        }

        // Whatever list is passed becomes the data, so in tag mode a null argument leaves data
        // null and getItemCount reports 0.
        this.data = data;
        this.context = context;
    }

    /**
     * All three branches store the same listener; the holders read it from clickListener when a
     * click arrives.
     */
    public void setClickListener(OnItemClickListener listener) {
        if (this.viewType == 0) {
            this.clickListener = listener;
        } else if (this.viewType == 1) {
            this.clickListener = listener;
        } else {
            this.clickListener = listener;
        }
    }

    @Override
    public int getItemCount() {
        if (this.viewType == 0) {
            // Category mode has no null check, so data must be a non-null list here.
            return ((ArrayList) data).size();
        }
        if (this.viewType == 1) {
            ArrayList list = (ArrayList) data;
            return list != null ? list.size() : 0;
        }

        // For typed array
        TypedArray ta = (TypedArray) data;
        return ta.length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (this.viewType == 0) {
            ArrayList categories = (ArrayList) data;
            Context context = this.context;

            CategoryModel category = (CategoryModel) categories.get(position);
            if (category.getCategoryName() != null) {
                CategoryHolder2 holder = (CategoryHolder2) viewHolder;
                String title = category.getCategoryName().toString();
                // When the category name is null the title is not set, so a reused holder keeps
                // the text it showed last.
                holder.titleText.setText(title);
            }

            // Load the category image
            l4.a_2 imageOptions = new l4.g_2();
            imageOptions.u(f4.n_2.a, new f4.t_2(), true);
            imageOptions.f(y3.p_2.b);

            // The request is built from AppUtils.loadCategoryBackground for this category id,
            // given the options set up above, and then pointed at the holder's image view.
            com.bumptech.glide.m_2 request = com.bumptech.glide.b_2.f(context)
                    .p(AppUtils.loadCategoryBackground(context, category.getCategoryId()))
                    .I_2(imageOptions);
            CategoryHolder2 holder = (CategoryHolder2) viewHolder;
            request.N(holder.categoryImage);

            // Animation
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
            // The show animation starts again on every bind, including when a holder is reused
            // while scrolling.
            holder.titleText.startAnimation(animation);

        } else if (this.viewType == 1) {
            // Tag
            ArrayList tags = (ArrayList) data;
            OnlineTagViewHolder holder = (OnlineTagViewHolder) viewHolder;
            // A tag "love" is shown as "#love".
            String tag = "#" + (String) tags.get(position);
            holder.tagText.setText(tag);

        } else {
            // Wallpaper
            TypedArray typedArray = (TypedArray) data;
            Context context = this.context;

            // Gives -1 when the entry at this position is not a resource, and that -1 is passed on
            // to the request unchanged.
            int resId = typedArray.getResourceId(position, -1);

            com.bumptech.glide.m_2 request = com.bumptech.glide.b_2.f(context)
                    .t(resId)
                    .Y(0.5f);

            CategoryWallpaperViewHolder holder = (CategoryWallpaperViewHolder) viewHolder;
            request.N(holder.wallpaperImage);

            // Animation
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
            holder.wallpaperImage.startAnimation(animation);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; the adapter's own mode field picks the layout, so
        // every row of one adapter uses the same holder type.
        if (this.viewType == 0) {
            View view = e6_2.e(parent, R.layout.category_simple_detail_row, parent, false);
            return new CategoryHolder2(this, view);
        } else if (this.viewType == 1) {
            View view = e6_2.e(parent, R.layout.category_online_image_tag, parent, false);
            return new OnlineTagViewHolder(this, view);
        } else {
            View view = e6_2.e(parent, R.layout.category_wallpaper_item, parent, false);
            return new CategoryWallpaperViewHolder(this, view);
        }
    }
}
