/*
 * Fills a list with Article rows and native ad rows kept together in items. c marks AdItem entries
 * as view type 1 and every other entry as 0; g creates a NativeAdHolder or ArticleHolder for that
 * type, and f casts both the holder and the item to match. The constructor reads the ad flags and
 * interval from static fields of c_2, then calls addItemsAndLoadAds. That method appends a batch
 * and may start one native ad request whose callbacks are given this adapter. releaseAds destroys
 * the AdItems held in loadedAds and drops the list.
 */
package app.adapter;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i1_2;

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.en;
import com.google.android.gms.internal.ads.lg;
import com.google.android.gms.internal.measurement.e6_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.Article;

import java.util.ArrayList;
import java.util.List;

import adconfig.RequestConfig;
import adloader.AdLoader;
import adloader.AdLoaderBuilder;
import adloader.LoadRequest;
import adlog.AdLog;
import app.callbacks.QuotePreviewAdCallback;
import app.memory.util.AppUtils;
import dispatch.DispatchCallback;
import imageloading.ImageOptions;
import nativeads.AdItem;

/**
 * Adapter that shows articles with images loaded using glide,
 * mixed with native ad rows
 */

public final class ArticleAdapter extends androidx.recyclerview.widget.h0_2 {
    public final Activity activity;
    /**
     * Holds Article and AdItem objects in display order, and the row count and view types are read
     * straight from it. Anything that is not an AdItem is cast to Article in f, so only these two
     * types may be added.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Same Activity as activity. This one is used to read the native_ad_id string and to build the
     * ad loader, while activity is used for image loading.
     */
    public final Activity adActivity;

    public OnObjectClickListener listener;
    public boolean adsEnabled = false;

    /**
     * Compared with 5 before each ad request, and no request is made once it reaches 5. The ad
     * callbacks receive this adapter, so they can reach this field.
     */
    public int adLoadAttempts = 0;
    /**
     * Only whether this is zero matters here: a zero value skips every ad request in
     * addItemsAndLoadAds.
     */
    public long adRefreshInterval = 0;

    /**
     * AdItems that releaseAds destroys. releaseAds sets it to null afterwards, so a second call
     * does nothing.
     */
    public ArrayList loadedAds = null;
    public AdLoader adLoader = null;

    public ArticleAdapter(Activity activity, ArrayList list) {
        this.adActivity = activity;
        this.activity = activity;
        adLoadAttempts = 0;
        loadedAds = new ArrayList();

        // Ads are requested only when both static flags are true.
        adsEnabled = com.bumptech.glide.c_2.n &&
                com.bumptech.glide.c_2.x;
        adRefreshInterval = com.bumptech.glide.c_2.y;

        // Runs last so that adsEnabled, adRefreshInterval and loadedAds are already set when the
        // first batch decides whether to request ads.
        addItemsAndLoadAds(list);
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final int c(int position) {
        // Gives type 1 for AdItem entries and 0 for all others. g and f branch on the same values,
        // so adding a type needs matching changes in both.
        return items.get(position) instanceof AdItem ? 1 : 0;
    }

    @Override
    public final void h() {

    }

    @Override
    public final void f(i1_2 holder, int position) {
        int viewType = c(position);
        Object item = items.get(position);

        if (viewType != 1) {
            Article article = (Article) item;
            ArticleHolder articleHolder = (ArticleHolder) holder;

            articleHolder.titleView.setText(article.getTitle());

            // The content is passed through AppUtils.fromHtmlCompat and turned into a plain String
            // with toString before it is shown.
            String content = AppUtils.fromHtmlCompat(article.getContent()).toString();
            articleHolder.descView.setText(content);

            // The stored image path goes through AppUtils.buildBaseUrl before loading. The request
            // takes the artilce_bg drawable in two places in the chain before N applies it to the
            // row's image view.
            String imagePath = AppUtils.buildBaseUrl(article.getImgPath());
            m_2 requestOptions = (m_2) ((m_2) ((m_2) b_2.f(activity).u(imagePath).i(R.drawable.artilce_bg)).r(R.drawable.artilce_bg)).f(ImageOptions.REMOTE_URL);
            requestOptions.N(articleHolder.imageView);
        } else {
            AdItem adItem = (AdItem) item;
            NativeAdView adView = ((NativeAdHolder) holder).adView;
            // Any exception while filling the ad views is logged. The remaining assets and
            // setNativeAd are then skipped for this row.
            try {
                ((TextView) adView.getHeadlineView()).setText(adItem.getHeadline());
                TextView textView = (TextView) adView.getBodyView();
                textView.setText(adItem.getBody());
                Button button = (Button) adView.getCallToActionView();
                button.setText(adItem.getCallToAction());
                dn icon = ((en) item).c;

                // Each optional asset below is hidden when missing and made visible when present.
                // Setting the visibility both ways keeps a recycled row from carrying over the
                // previous ad's layout.
                if (icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (adItem.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.GONE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(adItem.getPrice());
                }

                if (adItem.getStore() == null) {
                    adView.getStoreView().setVisibility(View.GONE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(adItem.getStore());
                }

                if (adItem.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(adItem.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (adItem.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(adItem.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // Called only after every asset view has been filled, so the ad view is registered
                // with its final content.
                adView.setNativeAd(adItem);
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }

    }

    @Override
    public final i1_2 g(RecyclerView parent, int viewtype) {
        // Any viewtype other than 1 gets an article row, matching the 0/1 split in c.
        if (viewtype != 1) {
            View view = e6_2.e(parent, R.layout.category_article_item_row, parent, false);
            ArticleHolder articleHolder = new ArticleHolder(this, view);
            return articleHolder;
        } else {
            View adView = e6_2.e(parent, R.layout.ad_native_article_list, parent, false);
            NativeAdHolder nativeAdHolder = new NativeAdHolder(adView);
            return nativeAdHolder;
        }
    }

    /**
     * Appends the whole batch before deciding on ads, so the items appear even when no request is
     * made. The size checked is this batch's, not the total: two batches of 8 give 16 items but
     * never reach the 10 needed. Example: with ads enabled, a nonzero interval, adLoadAttempts at
     * 2 and 12 items in the batch, one loader is built and one load is started.
     */
    public final void addItemsAndLoadAds(List list) {

        for (Object o : list) {
            items.add(o);
        }
        int size = list.size();

        if (!adsEnabled || adRefreshInterval == 0 || size < 10 || adLoadAttempts >= 5)
            return;

        try {
            AdLoaderBuilder builder = new AdLoaderBuilder(adActivity, adActivity.getString(R.string.native_ad_id));
            // attach callbacks
            builder.setAdLoadedListener(new DispatchCallback(25, this));
            // Both callbacks are given this adapter, so they can work on its public fields such as
            // items and loadedAds.
            builder.setAdListener(new QuotePreviewAdCallback(1, this));
            try {
                // A failure to set the native ad options only logs a warning. The loader is still
                // built and the request is still sent.
                builder.delegate.setNativeAdOptions(new lg(4, false, -1, false, 1, null, false, 0, 0, false));
            } catch (RemoteException e) {
                AdLog.warn("Failed to specify native ad options", e);
            }

            AdLoader adLoader = builder.build();

            // Stored in the field so the loader stays reachable after this method returns.
            this.adLoader = adLoader;

            RequestConfig requestConfig = new RequestConfig(24);

            adLoader.load(new LoadRequest(requestConfig));

        } catch (Exception e) {
            // Any failure while building or starting the request is logged, and the batch stays
            // added.
            AppUtils.logException(e);
        }
    }

    /**
     * Destroys each non-null AdItem in loadedAds, then drops the list. Failures are logged, and
     * the call returns normally.
     */
    public final void releaseAds() {
        try {

            if (loadedAds != null) {
                loadedAds.size();

                for (AdItem adItem : (ArrayList<AdItem>) loadedAds) {
                    if (adItem != null) {
                        adItem.destroy();
                    }

                }

                loadedAds = null;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

}
