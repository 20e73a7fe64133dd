// Stand-in for the outside SDK's ad service: it loads no ad and keeps the unit ids asked for.
package com.springgame.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SPGameAds {
    private static final SPGameAds INSTANCE = new SPGameAds();

    public final List<String> rewardedRequests = new ArrayList<>();
    public final List<String> interstitialRequests = new ArrayList<>();

    public static SPGameAds getInstance() {
        return INSTANCE;
    }

    public void loadRewardedAd(Context context, String unitId) {
        rewardedRequests.add(unitId);
    }

    public void loadInterstitialAd(Context context, String unitId) {
        interstitialRequests.add(unitId);
    }
}
