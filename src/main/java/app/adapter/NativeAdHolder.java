/*
 * Finds the NativeAdView with id ad_view inside the row and registers its media view and eight
 * asset views. ArticleAdapter.f later reads these back through the getters and casts them to
 * TextView, Button, ImageView and RatingBar. Each id in the layout must therefore name a view of
 * that type.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.i1_2;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galnonia.beenlovememory.R;

public final class NativeAdHolder extends i1_2 {

    public final NativeAdView adView;

    public NativeAdHolder(View view) {
        super(view);

        adView = view.findViewById(R.id.ad_view);;
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));;

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));;
        adView.setBodyView(adView.findViewById(R.id.ad_body));;
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));;
        adView.setIconView(adView.findViewById(R.id.ad_icon));;
        adView.setPriceView(adView.findViewById(R.id.ad_price));;
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));;
        adView.setStoreView(adView.findViewById(R.id.ad_store));;
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));;
    }
}
