/*
 * Lists quotes in one of two modes, text quotes for mode 0 or picture quotes for any other mode,
 * and mixes native ads into the same list. The constructor copies the given items, works out from
 * a percentage of the item count how many ads to request, and starts loadAds(), whose callbacks
 * receive this adapter. Entries of type l6.c_2 in items are rendered as ads. c(position) reports
 * view type 1 for them and 0 otherwise, g() builds the matching holder, and f() either fills a
 * quote or picture row or hands the ad to bindAdView().
 */
package app.adapter;

import android.app.Activity;
import android.os.RemoteException;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.i1_2;

import app.callbacks.ImageLoadStateListener;
import app.callbacks.MultiCallbackHandler;
import app.callbacks.QuotePreviewAdCallback;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.en;
import com.google.android.gms.internal.ads.lg;
import com.google.android.gms.internal.ads.sk;
import com.google.android.gms.internal.measurement.e6_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.Picture;
import com.galnonia.beenlovememory.models.QuoteModel;

import e6.b2_2;
import e6.c2_2;

import g6.c0_2;

import java.util.ArrayList;

public final class NativeAdAdapter extends h0_2 {
    /**
     * 0 shows text quotes in QuoteHolder rows. Any other value shows pictures in
     * QuoteImageViewHolder rows and uses its own ad layout and callback tag.
     */
    public final int mode;
    /**
     * The adapter's own list, filled element by element from the constructor argument. c() and f()
     * expect each entry to be a model of the mode's type or an l6.c_2 ad.
     */
    public final ArrayList items;
    public final ArrayList extraItems;
    public final Activity activity;
    public OnObjectClickListener clickListener;
    /**
     * Set by loadAds(); it stays null when no ads are requested.
     */
    public x5.d_2 adLoader;
    /**
     * Number of ads asked for in one request. The constructor caps it at 5, and it stays 0 when
     * the ad conditions are not met.
     */
    public int adCount;

    public NativeAdAdapter(Activity activity, ArrayList quotes, int i) {
        super();
        this.mode=i;
        switch(mode){
            case 0:
                items = new ArrayList();
                extraItems = new ArrayList();
                adLoader = null;
                this.activity = activity;
                // References are added one by one to the new list; the caller's list object itself
                // is not kept.
                for (Object o : quotes) {
                    items.add(o);
                }
                try {
                    // Ads are requested only when c_2.n and c_2.x are both true and c_2.y is
                    // nonzero.
                    if (com.bumptech.glide.c_2.n && com.bumptech.glide.c_2.x) {
                        long adChance = com.bumptech.glide.c_2.y;
                        if (adChance != 0 && adChance != 0L) {
                            // c_2.y acts as a percentage of the item count, with integer division
                            // before rounding. For example, 23 items at 30 give 690 / 100 = 6,
                            // capped to 5, while 3 items at 30 give 90 / 100 = 0, so no request is
                            // made.
                            adCount = (int) Math.round(
                                    (quotes.size() * adChance) / 100);
                            if (adCount > 5) {
                                adCount = 5;
                            }
                            if (adCount > 0) {
                                loadAds();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while deciding on or starting the ad request is only logged,
                    // so the adapter is still built and shows its items.
                    AppUtils.logException(e);
                }
                break;
            // Same copy, count and cap steps as mode 0, for picture lists.
            default:
                items = new ArrayList();
                adLoader = null;
                extraItems = new ArrayList();
                this.activity = activity;
                for (Object o : quotes) {
                    items.add(o);
                }
                try {
                    if (com.bumptech.glide.c_2.n && com.bumptech.glide.c_2.x) {
                        long adChance = com.bumptech.glide.c_2.y;
                        if (adChance != 0L) {
                            adCount = (int) Math.round(
                                    (quotes.size() * adChance) / 100);
                            if (adCount > 5)
                                adCount = 5;
                            if (adCount > 0) {
                                loadAds();
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
        }
    }

    /**
     * Requests up to adCount native ads.
     */
    public void loadAds() {
        switch(mode){
            case 0:
                try {
                    // Builds the loader with the native ad unit id from resources, a
                    // MultiCallbackHandler and a QuotePreviewAdCallback tagged 3 for text mode,
                    // each given this adapter.
                    x5.c_2 builder = new x5.c_2(activity,
                            activity.getString(R.string.native_ad_id));
                    builder.b(new MultiCallbackHandler(this));
                    builder.c(new QuotePreviewAdCallback(3,this));
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // Options are set on the builder before builder.a() creates the loader. A
                        // RemoteException here is logged and the loader is still built.
                        builder.b.B2(new lg(4, false, -1, false, 1, null, false, 0, 0, false));
                    } catch (RemoteException e) {
                        c0_2.k("Failed to specify native ad options", e);
                    }
                    adLoader = builder.a();
                    // The request is built from a za.c_2 and sent together with adCount, so one
                    // call asks for up to that many ads at once.
                    za.c_2 requestBuilder = new za.c_2(24);
                    c2_2 adRequest = new c2_2((b2_2) requestBuilder.z);

                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adLoader.b.o2(sk.M(adLoader.a, adRequest), adCount);
                    } catch (RemoteException e) {
                        // A RemoteException while sending is logged; no ads arrive and the list
                        // shows only its items.
                        c0_2.h("Failed to load ads.", e);
                    }
                } catch (Exception e) {
                    // Any other exception, for example from getString when the resource is
                    // missing, is logged instead of propagating into the constructor.
                    AppUtils.logException(e);
                }
                break;
            // Picture mode repeats the same steps. Its QuotePreviewAdCallback is tagged 4 instead
            // of 3.
            default:
                try {
                    x5.c_2 builder = new x5.c_2(activity,
                            activity.getString(R.string.native_ad_id));
                    builder.b(new MultiCallbackHandler(this));
                    builder.c(new QuotePreviewAdCallback(4,this));
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        builder.b.B2(new lg(4, false, -1, false, 1, null, false, 0, 0, false));
                    } catch (RemoteException e) {
                        c0_2.k("Failed to specify native ad options", e);
                    }
                    adLoader = builder.a();
                    za.c_2 builder2 = new za.c_2(24);
                    c2_2 adRequest = new c2_2((b2_2) builder2.z);

                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adLoader.b.o2(sk.M(adLoader.a, adRequest), adCount);
                    } catch (RemoteException e) {
                        c0_2.h("Failed to load ads.", e);
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
        }

    }

    /**
     * Ads count as rows, so the size includes any l6.c_2 entries already placed in items.
     */
    @Override
    public int a() {
        switch(mode){
            case 0:
                return items.size();
            default:
                return items.size();
        }

    }

    /**
     * View type 1 marks a native ad entry and 0 anything else. Both modes use the same rule, which
     * g() and f() switch on.
     */
    @Override
    public int c(int position) {
        switch(mode){
            case 0:
                return (items.get(position) instanceof l6.c_2) ? 1 : 0;
            default:
                return (items.get(position) instanceof l6.c_2) ? 1 : 0;
        }

    }

    /**
     * The type from c(position) selects between the mode's content row and its ad row. Any other
     * type falls back to the content holder.
     */
    @Override
    public i1_2 g(RecyclerView parent, int viewType) {
        switch(mode){
            case 0:
                switch (viewType) {
                    case 0:
                        default:
                            View v = e6_2.e(parent, R.layout.category_detail_row, parent, false);
                            return new QuoteHolder(this, v);
                        case 1:
                            View v1 = e6_2.e(parent, R.layout.ad_native_quote_list,
                                    parent, false);
                            return new NativeAdHolder(v1);

                }
            default:
                switch (viewType) {
                    case 0:
                    default:
                        View v = e6_2.e(parent, R.layout.category_quote_image_detail_row, parent, false);
                        return new QuoteImageViewHolder(this, v);
                    case 1:
                        View v1 = e6_2.e(parent, R.layout.ad_native_picture_quote_list,
                                parent, false);
                        return new NativeAdHolder(v1);

                }
        }

    }

    @Override
    public void h() {
    }

    @Override
    public void f(i1_2 holder, int position) {
        Object mainModel = items.get(position);
        // The type is computed again here from the item, so an l6.c_2 entry always reaches the ad
        // branch, matching the NativeAdHolder that g() built for it.
        int mainModelPosition = c(position);
        switch(mode){
            case 0:
                switch (mainModelPosition) {
                    case 0:
                    default:
                        QuoteModel quoteModel = (QuoteModel) mainModel;
                        // A null entry is skipped, leaving the recycled holder with whatever it
                        // showed before.
                        if (quoteModel != null) {
                            QuoteHolder quoteHolder = (QuoteHolder) holder;
                            // The background is applied through BackgroundHelper using the model's
                            // background id and its databaseLoaded flag.
                            BackgroundHelper.setBackground(activity, quoteHolder.backgroundImage,
                                    quoteModel.getBackgroundId(),
                                    BackgroundHelper.databaseLoaded);
                            // Favourite state is stored as a string. Only "1" shows favorite1;
                            // null or any other value shows favorite0.
                            int resource = R.drawable.favorite0;
                            if (quoteModel.getFavourite() != null &&
                                    quoteModel.getFavourite().equals("1")) {
                                resource = R.drawable.favorite1;
                            }
                            String quote = quoteModel
                                    .getDescription() != null ? quoteModel
                                    .getDescription() : "";
                            // HTML is reduced to plain text first, so the 275 limit counts visible
                            // characters. A 400-character quote shows its first 275 followed by
                            // "...", 278 characters in all.
                            quote = Html.fromHtml(quote).toString();
                            if (quote != null && quote.length() > 275)
                                quote = quote.substring(0, 275) + "...";

                            quoteHolder.quoteText.setText(quote);
                            quoteHolder.favouriteImage.setImageResource(resource);
                            Animation img_animation = AnimationUtils.loadAnimation(activity,
                                    R.anim.anim_recycler_item_show);

                            quoteHolder.quoteText.startAnimation(img_animation);

                        }
                        break;
                    case 1:
                        l6.c_2 oldad = (l6.c_2) mainModel;
                        // Ad entries are filled by bindAdView using the NativeAdView held by the
                        // ad row.
                        bindAdView(oldad, ((NativeAdHolder) holder).adView);
                        break;

                }
                break;
            default:
                switch (mainModelPosition) {
                    case 0:
                    default:
                        Picture picture = (Picture) mainModel;
                        // As in text mode, a null picture leaves the holder unchanged.
                        if (picture != null) {
                            // The picture's address is built from getP() by AppUtils. Glide then
                            // loads it with error and loading placeholders and an
                            // ImageLoadStateListener tagged 1, which receives this adapter and the
                            // holder.
                            String pictureUrl = AppUtils.buildBaseUrl(picture.getP());
                            int backgroundIndex = BackgroundHelper.backgroundIndex;
                            com.bumptech.glide.b_2
                                    .e(activity)
                                    .u(pictureUrl)
                                    .B(15000)
                                    .i(R.drawable.image_error_placeholder_pic_quotes)
                                    .r(R.drawable.image_placeholder)
                                    .f(y3.p_2.a)
                                    .Y(0.05f)
                                    .P(new ImageLoadStateListener(this,1,holder))
                                    .N(((QuoteImageViewHolder) holder).imageView);
                            // Same favourite rule as text mode. The chosen drawable id is also
                            // stored as the favourite view's tag.
                            int resource = R.drawable.favorite0;
                            if (picture.getFavourite() != null &&
                                    picture.getFavourite().equals("1")) {
                                resource = R.drawable.favorite1;
                            }
                            ((QuoteImageViewHolder) holder).favouriteImage
                                    .setImageResource(resource);
                            ((QuoteImageViewHolder) holder).favouriteImage
                                    .setTag(resource);


                        }

                        break;
                    case 1:
                        l6.c_2 ad = (l6.c_2) mainModel;
                        bindAdView(ad, ((NativeAdHolder) holder).adView);
                        break;

                }

        }

    }

    /**
     * Copies headline, body and call-to-action text into the ad view. It then shows or hides each
     * optional asset (icon, price, store, rating, advertiser) depending on whether the ad supplies
     * it; visibility 8 is GONE and 0 is VISIBLE.
     */
    public void bindAdView(l6.c_2 ad, NativeAdView adView) {
        switch(mode) {
            case 0:
                try {
                    ((TextView) adView.getHeadlineView()).setText(ad.e());
                    ((TextView) adView.getBodyView()).setText(ad.c());
                    ((Button) adView.getCallToActionView()).setText(ad.d());


                    // The icon comes from the ad cast to en. A null icon hides the icon view
                    // rather than leaving an old image.
                    dn image = ((en) ad).c;

                    if (image == null) {
                        adView.getIconView().setVisibility(8);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(image.b);
                        adView.getIconView().setVisibility(0);
                    }
                    // Each optional view is set in both directions, because a recycled ad row may
                    // still hold the previous ad's assets.
                    if (ad.f() == null) {
                        adView.getPriceView().setVisibility(8);
                    } else {
                        adView.getPriceView().setVisibility(0);
                        ((TextView) adView.getPriceView()).setText(ad.f());
                    }
                    if (ad.h() == null) {
                        adView.getStoreView().setVisibility(8);
                    } else {
                        adView.getStoreView().setVisibility(0);
                        ((TextView) adView.getStoreView()).setText(ad.h());
                    }
                    if (ad.g() == null) {
                        adView.getStarRatingView().setVisibility(8);
                    } else {
                        ((RatingBar) adView.getStarRatingView())
                                .setRating(ad.g().floatValue());
                        adView.getStarRatingView().setVisibility(0);
                    }
                    if (ad.b() == null) {
                        adView.getAdvertiserView().setVisibility(8);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(ad.b());
                        adView.getAdvertiserView().setVisibility(0);
                    }
                    // The ad is attached to the view only after every asset view has been filled.
                    adView.setNativeAd(ad);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                break;
            // Picture mode binds ads in the same way; only the ad layout chosen in g() differs.
            default:
                try {
                    ((TextView) adView.getHeadlineView()).setText(ad.e());
                    ((TextView) adView.getBodyView()).setText(ad.c());
                    ((Button) adView.getCallToActionView()).setText(ad.d());


                    dn image = ((en) ad).c;

                    if (image == null) {
                        adView.getIconView().setVisibility(8);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(image.b);
                        adView.getIconView().setVisibility(0);
                    }
                    if (ad.f() == null) {
                        adView.getPriceView().setVisibility(8);
                    } else {
                        adView.getPriceView().setVisibility(0);
                        ((TextView) adView.getPriceView()).setText(ad.f());
                    }
                    if (ad.h() == null) {
                        adView.getStoreView().setVisibility(8);
                    } else {
                        adView.getStoreView().setVisibility(0);
                        ((TextView) adView.getStoreView()).setText(ad.h());
                    }
                    if (ad.g() == null) {
                        adView.getStarRatingView().setVisibility(8);
                    } else {
                        ((RatingBar) adView.getStarRatingView())
                                .setRating(ad.g().floatValue());
                        adView.getStarRatingView().setVisibility(0);
                    }
                    if (ad.b() == null) {
                        adView.getAdvertiserView().setVisibility(8);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(ad.b());
                        adView.getAdvertiserView().setVisibility(0);
                    }
                    adView.setNativeAd(ad);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
        }
    }
}
