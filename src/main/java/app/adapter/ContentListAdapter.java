/*
 * Adapter for two kinds of list, chosen once by the viewType given at construction rather than per
 * row. With 0 it shows OnlinePhoto items as circle-cropped thumbnails with the author name. With
 * any other value it shows AppModel rows with name, description, rating and an icon from Firebase
 * Storage. g creates the holder for the current kind, and f casts the item at a position to the
 * matching model and fills the holder.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.memory.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.AppModel;
import com.galnonia.beenlovememory.models.OnlinePhoto;

import java.util.ArrayList;

public final class ContentListAdapter extends androidx.recyclerview.widget.h0_2 {
    /**
     * Replaced by the constructor with the caller's list, which may be null, and then a reports
     * zero rows. The list must hold OnlinePhoto objects when viewType is 0 and AppModel objects
     * otherwise, since f casts each item to that type.
     */
    public ArrayList items = new ArrayList<>();
    public final Context context;
    public final int viewType;
    public OnItemClickListener listener;

    public ContentListAdapter(Context context, ArrayList items, int viewType){
        this.viewType = viewType;
        switch (viewType){
            case 1:
                this.items = items;
                this.context = context;
                break;
            default:
                this.items = new ArrayList();
                this.items = items;
                this.context = context;
                break;
        }


    }

    @Override
    public int a() {
        switch (viewType){
            case 1:
                if(items != null){
                    return items.size();
                }
                break;
            default:
                if(items != null){
                    return items.size();
                }
                break;
        }
        return 0;
    }

    @Override
    public androidx.recyclerview.widget.i1_2 g(RecyclerView recyclerView, int type){
        // Only the adapter-wide viewType matters here, not the type argument. viewType 0 gives the
        // online wallpaper layout, while 1, 2 or any other value gives the app row layout.
        switch (viewType){
            case 0:
                View itemview = e6_2.e(recyclerView, R.layout.category_online_wallpaper_item,recyclerView, false);
                return new OnlineCategoryViewHolder(this, itemview);
            default:
                View item_view = e6_2.e(recyclerView, R.layout.trending_app_row_layout,recyclerView, false);
                return new AppHolder(this, item_view);
        }
    }

    @Override
    public void f(androidx.recyclerview.widget.i1_2 holder, int position) {
        switch (viewType){
            case 0:
                OnlineCategoryViewHolder mCategoryViewHolder = (OnlineCategoryViewHolder) holder;
                OnlinePhoto mPhotoModel = (OnlinePhoto) this.items.get(position);
                try {
                    // The raw builder calls yield base types, so each result is cast back to
                    // RequestBuilder before thumbnail and into. thumbnail(0.05f) loads a 5%
                    // preview first, for example 20 px wide for a 400 px view, and the placeholder
                    // shows until something arrives.
                    String smallImage = mPhotoModel.getThumbnailUrl();
                    ((RequestBuilder)((RequestBuilder)((RequestBuilder)((RequestBuilder) Glide.with(this.context)
                            .load(smallImage).diskCacheStrategy(y3.p_2.a))
                            .thumbnail(0.05f).dontAnimate()).circleCrop()).placeholder(R.drawable.loading_img))
                            .into(mCategoryViewHolder.imageView);
                    // The author name is set after the image request inside the same try, so an
                    // exception while starting the load also skips this text.
                    String author = mPhotoModel.getName();
                    mCategoryViewHolder.authorButton.setText(author);
                }catch (Exception e){
                    AppUtils.logException(e);
                }
                break;
            default:
                AppHolder mAppHolder = (AppHolder) holder;
                AppModel mAppModel = (AppModel) this.items.get(position);
                String str = mAppModel.getName();
                mAppHolder.nameText.setText(str);
                str = mAppModel.getDescription();
                mAppHolder.descriptionText.setText(str);
                str = mAppModel.getRating();
                mAppHolder.ratingText.setText(str);
                try {
                    str = mAppModel.getIconUrl();
                    // The icon string becomes a StorageReference that Glide loads directly, and
                    // image_placeholder is shown if that load fails.
                    StorageReference imgRef = FirebaseStorage.a()
                            .c()
                            .a(str);
                    ((RequestBuilder)((RequestBuilder)Glide.with(this.context)
                            .load(imgRef)
                            .error(R.drawable.image_placeholder))
                            .diskCacheStrategy(y3.p_2.c))
                            .into(mAppHolder.iconImage);
                }catch (Exception e){
                    AppUtils.logException(e);
                }
                break;
        }
    }
}
