// Stand-in for the mobile ads SDK's RewardItem (not served by any registry).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
