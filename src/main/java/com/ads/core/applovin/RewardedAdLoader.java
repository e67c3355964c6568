package com.ads.core.applovin;

import com.applovin.mediation.ads.MaxRewardedAd;

// Holds the AppLovin MAX rewarded ad of the download quality dialog.
public class RewardedAdLoader {
    /**
     * This field is null until an ad is assigned to it.
     */
    public MaxRewardedAd rewardedAd;
}
