// Stand-in for the mobile ads SDK's NativeAd implementation under its shrunk name (not served by any
// registry): the assets of a loaded native ad; the stand-in loaders never make one.
package com.google.android.gms.internal.ads;

import nativeads.AdItem;

public class en extends AdItem {
    public final String headline;
    public final String body;
    public final String callToAction;
    public final dn c;
    public final String price;
    public final String store;
    public final Double starRating;
    public final String advertiser;
    public boolean destroyed;

    public en(String headline, String body, String callToAction, dn icon, String price, String store,
              Double starRating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public Image getIcon() {
        return c;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getStore() {
        return store;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }

    @Override
    public String getAdvertiser() {
        return advertiser;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    /** Shrunk name of {@link #destroy()}. */
    public void a() {
        destroy();
    }
}
