/*
 * Shows a list of CategoryModel2 entries in a RecyclerView in one of four row styles, fixed when
 * the adapter is built: featured, icon, popular or top image. The framework calls a() for the row
 * count, g() for a new holder and f() to fill a holder at a position. All three branch on the same
 * viewType field, so the holder g() builds is always the kind f() casts to. Taps are handled by
 * the holder classes, which read clickListener and items from this adapter when a row is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.i1_2;

import app.memory.util.AppUtils;

import com.google.android.gms.internal.measurement.e6_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.models.CategoryModel2;

import java.util.ArrayList;
import java.util.Arrays;

public final class CategoryAdapter2 extends h0_2 {
    /**
     * Kept by reference, not copied. f() casts every bound element to CategoryModel2, and holders
     * index into this list with their own position when tapped.
     */
    public final ArrayList items;
    public final Context context;
    /**
     * Each holder reads this at tap time, so setting it after rows exist still works; null makes
     * taps do nothing.
     */
    public OnObjectClickListener clickListener;
    /**
     * One style for the whole list: 0 featured, 1 icon, 2 popular, any other value the top image
     * layout. It is fixed at construction, so one adapter never mixes row styles.
     */
    public final int viewType;

    /**
     * Defaults to the featured style, viewType 0.
     */
    public CategoryAdapter2(Context context, ArrayList categoryList) {
        this.viewType=0;
        this.items = categoryList;
        this.context = context;
    }

    public CategoryAdapter2(Context context, ArrayList categoryList,int i) {
        super();
        this.viewType=i;
        this.items = categoryList;
        this.context = context;
    }

    /**
     * Every branch stores the same listener, so the mode has no effect here.
     */
    public void setClickListener(OnObjectClickListener itemClickListener) {
        switch(viewType) {
            case 0:
                this.clickListener = itemClickListener;
                break;
            case 1:
                this.clickListener = itemClickListener;
                break;
            case 2:
                this.clickListener = itemClickListener;
                break;
            default:
                this.clickListener = itemClickListener;
        }

    }

    /**
     * The row count is the size of items in every mode.
     */
    @Override
    public int a() {
        switch(viewType){
            case 0:
                return items.size();//for featured
            case 1:
                return items.size();
            case 2:
                return items.size();//popular horizontal
            default:
                return items.size();
        }

    }

    /**
     * Picks the layout and holder from the adapter's own viewType and ignores the framework's
     * viewType argument. Each mode therefore maps to one holder class, which is the class f()
     * casts to.
     */
    @Override
    public i1_2 g(RecyclerView parent, int viewType) {
        switch(this.viewType) {
            case 0:
                View v1 = e6_2.e(parent, R.layout.category_main_featured_row,
                        parent, false);
                return new FeaturedCategoryViewHolder(this,v1);
            case 1:
                View v = e6_2.e(parent, R.layout.category_main_icon_row,
                        parent, false);
                return new CategoryIconViewHolder(this,v);
            case 2:
                View vv = e6_2.e(parent, R.layout.category_main_popular_row,
                        parent, false);
                return new CategoryHolder(this,vv);
            default:
                View aper = e6_2.e(parent, R.layout.category_main_top_row,
                        parent, false);
                return new CategoryImageHolder(this,aper);
        }

    }

    @Override
    public void f(i1_2 holder, int position) {
        // The model is fetched by position. The cast in each branch relies on g() having built
        // that mode's holder.
        Object modelObject = items.get(position);
        Context context=this.context;
        switch (viewType) {
            case 0:
                CategoryModel2 model=(CategoryModel2) modelObject;
                FeaturedCategoryViewHolder FeaturedHolder = (FeaturedCategoryViewHolder) holder;
                FeaturedHolder.titleView.setText(model.getCategoryName());

                // Glide loads the background that AppUtils picks for the model's type id into the
                // featured image view.
                com.bumptech.glide.b_2.f(context).p(
                        AppUtils.loadCategoryBackground(context,
                                model.getTypeId())).N(FeaturedHolder.imageView);
                // A fresh animation is loaded and started on the title on every bind, including
                // when a row is rebound after scrolling.
                Animation img_animation = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
                FeaturedHolder.titleView.startAnimation(img_animation);
                break;
            case 1:
                CategoryModel2 model1=(CategoryModel2) modelObject;
                CategoryIconViewHolder iconHolder = (CategoryIconViewHolder) holder;
                iconHolder.titleView.setText(model1.getCategoryName());
                // The tint cycles through four colours by position. For example, position 5 gives
                // 5 % 4 = 1, which is header_color2.
                int[] iconColors={R.color.header_color1, R.color.header_color2, R.color.header_color3, R.color.header_color4};
                iconHolder.backgroundView.setBackgroundResource(iconColors[position % 4]);
                // The icon drawable is found by name from the position, e.g. position 3 looks up
                // header_icon3, not from the model. getIdentifier returns 0 when no drawable of
                // that name exists.
                String headerName="drawable/"+"header_icon"+position;
                int resource=context.getResources().getIdentifier(headerName,"drawable",context.getPackageName());
                iconHolder.iconView.setImageResource(resource);
                Animation img_animation2 = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
                iconHolder.titleView.startAnimation(img_animation2);
                // The split pattern also trims spaces around each comma. A list such as "3, 7"
                // yields "3" and "7", so a model with type id 7 plays the Lottie animation.
                int currentId= model1.getTypeId();

                // The ids are a comma-separated list matched whole, so id 1 does not match a
                // payload holding "12".
                if(Arrays.asList(MainActivity.headerIconAnimationIds.split("\\s*,\\s*")).contains(String.valueOf(currentId))){
                    iconHolder
                            .animationView.playAnimation();
                }
                break;
            case 2:
                CategoryModel2 modelPopular=(CategoryModel2) modelObject;
                CategoryHolder popularHolder = (CategoryHolder) holder;
                popularHolder.titleView.setText(modelPopular.getCategoryName());

                // Same background lookup as the featured style, loaded into the popular row's
                // image view.
                com.bumptech.glide.b_2.f(context).p(
                        AppUtils.loadCategoryBackground(context,
                                modelPopular.getTypeId())).N(popularHolder.imageView);

                Animation img_animation3 = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
                popularHolder.titleView.startAnimation(img_animation3);
                break;
            default:
                // The top style sets no title. Its image load first applies an options object
                // built from f4 and y3 values, then targets CategoryImageHolder's image view.
                CategoryModel2 modelTop=(CategoryModel2) modelObject;
                l4.a_2 options = new l4.g_2();
                options.u(f4.n_2.a, new f4.t_2(), true);
                options.f(y3.p_2.b);
                com.bumptech.glide.b_2.f(context).p(
                        AppUtils.loadCategoryBackground(context,
                                modelTop.getTypeId())).I_2(options).N(((CategoryImageHolder) holder).imageView);
        }
    }

}
