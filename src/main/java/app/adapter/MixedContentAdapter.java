/*
 * Shows a copied list of articles in a RecyclerView, where items of type l6.c_2 get their own view
 * type and are bound into a NativeAdView layout. The constructor copies the items, uses several
 * static switches and the list size to decide how many ads to request, and calls loadAds. loadAds
 * builds a loader around the native_ad_id string and asks it for adCount ads. Articles and l6.c_2
 * items share the items list, so getItemViewType, onCreateViewHolder, onBindViewHolder and the
 * holders' click handling all branch on that type. clearNativeAds calls a() on every non-null
 * entry of nativeAds and then drops the list.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.en;
import com.google.android.gms.internal.ads.lg;
import com.google.android.gms.internal.ads.sk;
import com.google.android.gms.internal.measurement.e6_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.Article;

import app.callbacks.QuotePreviewAdCallback;
import app.listeners.ActionCallback;
import app.memory.util.AppUtils;

import e6.b2_2;
import e6.c2_2;

import java.util.ArrayList;

public final class MixedContentAdapter extends RecyclerView.Adapter {
    /**
     * Set by loadAds once the builder succeeds; stays null when no load was attempted.
     */
    public x5.d_2 adLoader;
    public OnObjectClickListener adClickListener;
    public final Activity activity;
    public final ArrayList items;
    public ArrayList nativeAds;
    /**
     * Number of ads requested in loadAds: the item count divided by four, capped at five.
     */
    public int adCount;
    public boolean adsEnabled = false;

    public MixedContentAdapter(Activity activity, ArrayList itemsList, boolean adsEnabledFlag) {
        this.items = new ArrayList<>();
        this.nativeAds = new ArrayList();
        this.adLoader = null;
        this.adCount = 0;
        this.activity = activity;
        this.adsEnabled = adsEnabledFlag;

        // Copies the elements into a new list, so later changes to the caller's list do not reach
        // this adapter.
        for (Object item : itemsList) {
            this.items.add(item);
        }

        // Ads are only considered when the boolean fields n, q and x of com.bumptech.glide.c_2 and
        // the constructor flag are all true, and field y is non-zero.
        boolean adsValidResult = com.bumptech.glide.c_2.n && com.bumptech.glide.c_2.q && this.adsEnabled
                && com.bumptech.glide.c_2.x;
        if (!adsValidResult) {
            return;
        }

        try {
            long adIntervalTime = com.bumptech.glide.c_2.y;
            if (adIntervalTime == 0) {
                return;
            }

            // One ad per four items, at most five
            int i = Math.round(itemsList.size() / 4);
            this.adCount = i;
            if (i > 5) {
                this.adCount = 5;
            }

            // This tests the uncapped value, but the cap only lowers values above 5, so the
            // outcome is the same.
            if (i > 0) {
                loadAds();
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not an l6.c_2 instance, null included, gets view type 0 and is treated
        // as an article.
        return (items.get(position) instanceof l6.c_2) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        ArrayList list = items;

        if (viewType == 0) {
            // Article view
            Object obj = list.get(position);
            // A null item leaves the holder as it was.
            if (obj != null) {
                Article article = (Article) obj;
                ArticleHolder2 vh = (ArticleHolder2) holder;
                vh.titleText.setText(article.getTitle());
                // The content is passed through fromHtmlCompat and shown as plain text.
                String normalizedText = AppUtils.fromHtmlCompat(article.getContent()).toString();
                vh.descriptionText.setText(normalizedText);

                String imgUrl = AppUtils.buildBaseUrl(article.getImgPath());
                // The image URL comes from buildBaseUrl applied to the article's image path, with
                // R.drawable.artilce_bg given to both i and r.
                com.bumptech.glide.m_2 options = (com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) com.bumptech.glide.b_2
                        .e(this.activity).u(imgUrl).i(R.drawable.artilce_bg))
                        .r(R.drawable.artilce_bg);
                com.bumptech.glide.m_2 finalOptions = (com.bumptech.glide.m_2) options.f(y3.p_2.a);
                finalOptions.N(vh.articleImage);
            }

        } else if (viewType == 1) {
            // Ad view
            Object adObj = list.get(position);
            l6.c_2 adItem = (l6.c_2) adObj;

            NativeAdHolder vh = (NativeAdHolder) holder;
            NativeAdView adView = vh.adView;

            // The whole binding sits in one try, so an exception part way through is logged and
            // the remaining views keep their earlier state.
            try {
                // Get & set views
                ((TextView) adView.getHeadlineView()).setText(adItem.e());
                ((TextView) adView.getBodyView()).setText(adItem.c());
                ((Button) adView.getCallToActionView()).setText(adItem.d());

                // Icon
                en nativeAd = (en) adItem;
                // The icon comes from field c after the item is cast to en; a null icon hides the
                // view with View.GONE (8), otherwise it is shown with View.VISIBLE (0).
                dn icon = nativeAd.c;
                if (icon == null) {
                    adView.getIconView().setVisibility(8);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
                    adView.getIconView().setVisibility(0);
                }

                // Price
                if (adItem.f() == null) {
                    // The price, store, rating and advertiser blocks that follow all use the same
                    // rule: null hides the view with 8, and a value shows the view with 0 and
                    // fills it.
                    adView.getPriceView().setVisibility(8);
                } else {
                    adView.getPriceView().setVisibility(0);
                    ((TextView) adView.getPriceView()).setText(adItem.f());
                }

                // Store
                if (adItem.h() == null) {
                    adView.getStoreView().setVisibility(8);
                } else {
                    adView.getStoreView().setVisibility(0);
                    ((TextView) adView.getStoreView()).setText(adItem.h());
                }

                // Rating
                if (adItem.g() == null) {
                    adView.getStarRatingView().setVisibility(8);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(adItem.g().floatValue());
                    adView.getStarRatingView().setVisibility(0);
                }

                // Advertiser
                if (adItem.b() == null) {
                    adView.getAdvertiserView().setVisibility(8);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(adItem.b());
                    adView.getAdvertiserView().setVisibility(0);
                }

                // Called last, after every asset view has been filled or hidden.
                adView.setNativeAd(adItem);

            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 gets an article holder.
        if (viewType != 1) {
            View articleView = e6_2.e(parent, R.layout.category_article_item_row, parent, false);
            return new ArticleHolder2(this, articleView);
        } else {
            View adView = e6_2.e(parent, R.layout.ad_native_article_list, parent, false);
            return new NativeAdHolder(adView);
        }
    }

    /**
     * Called from the constructor when the computed count is above zero. It registers two
     * callbacks on the builder, sets options, stores the loader in adLoader and requests adCount
     * ads.
     */
    public void loadAds() {
        try {
            Context context = activity;

            x5.c_2 builder = new x5.c_2(context, context.getString(R.string.native_ad_id));

            ActionCallback adItemCallback = new ActionCallback(26, this);
            builder.b(adItemCallback);

            QuotePreviewAdCallback errorCallback = new QuotePreviewAdCallback(2, this);
            builder.c(errorCallback);

            // A failure while setting the options is caught on its own, so a RemoteException here
            // is logged and loading still goes on.
            try {
                lg nativeAdOptions = new lg(
                        4,
                        false,
                        -1,
                        false,
                        1,
                        null,
                        false,
                        0,
                        0,
                        false
                );
                builder.b.B2(nativeAdOptions);
            } catch (RemoteException e) {
                g6.c0_2.k("Failed to specify native ad options", e);
            }

            // Build loader
            x5.d_2 adLoader = builder.a();
            this.adLoader = adLoader;

            za.c_2 adRequest = new za.c_2(24);
            c2_2 requestObj = new c2_2(
                    (b2_2) adRequest.z
            );

            int count = adCount;
            // A RemoteException from the request is logged, and adLoader stays set.
            try {
                adLoader.b.o2(sk.M(adLoader.a, requestObj), count);
            } catch (RemoteException e) {
                g6.c0_2.h("Failed to load ads.", e);
            }

        } catch (Exception e) {
            // Any other exception while building or requesting is logged, and the adapter goes on
            // showing its items.
            AppUtils.logException(e);
        }
    }



    /**
     * Calls a() on each non-null entry and then sets nativeAds to null, so a second call does
     * nothing and later code must allow for a null list.
     */
    public void clearNativeAds() {
        try {
            if (nativeAds != null) {
                nativeAds.size();
                for (Object o : nativeAds) {
                    if (o != null) {
                        ((l6.c_2) o).a();
                    }
                }
                nativeAds = null;
            }

        } catch (Exception exception) {
            AppUtils.logException(exception);
        }
    }
}
