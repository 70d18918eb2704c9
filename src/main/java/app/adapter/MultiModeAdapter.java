/*
 * One adapter with two fixed modes chosen by the constructor. The list constructor gives mode 0:
 * onboarding rows built from CategoryItem objects, each with an animated icon. The context-only
 * constructor gives mode 1: 33 wallpaper rows whose images come from the app's assets. a, f and g
 * all switch on mode, so holders created in g always match the casts in f.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i1_2;

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;
import com.google.android.gms.internal.measurement.e6_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.CategoryItem;

import java.util.ArrayList;
import java.util.List;

import app.memory.util.BackgroundHelper;
import imageloading.ImageOptions;
import viewanim.ViewAnimations;
import viewanim.ViewAnimator;

/**
 * Single adapter class
 * mode 0 = onboarding image and text rows
 * mode 1 = wallpaper images
 */

public final class MultiModeAdapter extends androidx.recyclerview.widget.h0_2 {
    /**
     * Set only by the list constructor and stays null in mode 1. It is read only in the mode 0
     * branches.
     */
    public Object items;
    public final Context context;
    /**
     * Fixed by the chosen constructor and never changes, so every holder that g creates and every
     * bind in f use the same branch.
     */
    public final int mode;

    public MultiModeAdapter(Context context, ArrayList list) {
        mode = 0;
        this.items = list;
        this.context = context;
    }

    public MultiModeAdapter(Context context) {
        mode = 1;
        this.context = context;
    }

    @Override
    public final int a() {
        int pos = 0;
        switch (mode) {
            case 0: pos = ((List<CategoryItem>) items).size();
            break;
            default:
                // the field is read, the item count itself is fixed
                int backgroundIndex = BackgroundHelper.backgroundIndex;
                // Mode 1 always has 33 rows, so f receives positions 0 to 32 and builds one asset
                // file name from each.
                pos = 33;
        }
        return pos;
    }

    @Override
    public final void f(final i1_2 holder, int position) {
        switch (mode) {
            case 0:
                OnBoardingViewHolder onBoardingViewHolder = (OnBoardingViewHolder) holder;
                CategoryItem categoryItem = ((List<CategoryItem>) items).get(position);

                onBoardingViewHolder.titleText.setText(categoryItem.getTitle());
                onBoardingViewHolder.descriptionText.setText(categoryItem.getDescription());
                // The model's image value is used directly as a drawable resource id for the icon.
                int category = categoryItem.getImage();
                ImageView imageView = onBoardingViewHolder.iconImage;

                imageView.setImageResource(category);
                // Get an ViewPropertyAnimator for the ImageView and apply a translation effect
                ViewAnimator animator = ViewAnimations.animate(imageView);
                animator.translationY(-50); // Move upward by -50
                animator.setDuration(600); // Set animation duration to 600ms
                animator.setStartDelay(1000); // Set an initial delay before animation starts
                // Set a DecelerateInterpolator for a smooth deceleration effect
                animator.setInterpolator(new DecelerateInterpolator(1.2f));
                // Start the animation
                animator.start();
                break;
            // The default label falls through to case 1, so any mode other than 0 binds a
            // wallpaper row.
            default:
            case 1:
                // load the background image from the assets
                WallpaperCategoryHolder wallpaperCategoryHolder = (WallpaperCategoryHolder) holder;

                // The asset file name comes from f_2.t applied to "bg" and the position, with
                // ".jpg" appended. Assets must therefore follow that naming for all 33 positions.
                Uri imageFile = Uri.parse("file:///android_asset/backgrounds/"+androidx.activity.f_2.t("bg", position) + ".jpg");

                m_2 requestBuilder = b_2.f(context).r(imageFile);
                m_2 requestOptions = (m_2) ((m_2) requestBuilder.i(R.drawable.bg)).z();
                ((m_2) requestOptions.f(ImageOptions.LOCAL_ASSET)).N(wallpaperCategoryHolder.wallpaperImage);
                // start animation
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
                // The show animation restarts on each bind, including when a recycled holder is
                // bound again.
                wallpaperCategoryHolder.wallpaperImage.startAnimation(animation);
                break;
        }


    }

    @Override
    public final i1_2 g(RecyclerView parent, int viewType) {
        i1_2 holder = null;

        // viewType is ignored: the mode alone picks the layout and holder. The default label again
        // falls through to the wallpaper case.
        switch (mode) {
            case 0:
                View view = e6_2.e(parent, R.layout.intro_pager_adapter, parent, false);
                holder = new OnBoardingViewHolder(view);

                break;
            default:
            case 1:
                View wallpaper = e6_2.e(parent, R.layout.category_wallpaper_item, parent, false);
                holder = new WallpaperCategoryHolder(this, wallpaper);
        }

        return holder;
    }


}
