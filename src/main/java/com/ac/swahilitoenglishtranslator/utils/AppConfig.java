/*
 * Holds app-wide constants: language codes and names, ad unit ids and keys, ad type labels, a
 * dictionary directory path and sample image addresses. All are public static fields, and all but
 * dictionaryDirectory are non-final, so any code can reassign them at runtime.
 */
package com.ac.swahilitoenglishtranslator.utils;

import android.os.Environment;

public class AppConfig {

    public static String englishCode = "en";
    public static String swahiliCode = "sw";
    public static String englishName = "English";
    public static String swahiliName = "Swahili";
    /**
     * Computed once, when the class is first loaded, from the external storage root plus a fixed
     * folder name ending in a slash.
     */
    public static final String dictionaryDirectory = Environment.getExternalStorageDirectory().toString() + "/Hindi Dictinary/";
    public static String facebookPlacementId1 = "YOUR_FACEBOOK_PLACEMENT_ID_1";
    public static String facebookPlacementId2 = "YOUR_FACEBOOK_PLACEMENT_ID_2";
    public static String facebookPlacementId3 = "YOUR_FACEBOOK_PLACEMENT_ID_3";
    public static String facebookPlacementId4 = "YOUR_FACEBOOK_PLACEMENT_ID_4";
    public static String facebookPlacementId5 = "YOUR_FACEBOOK_PLACEMENT_ID_5";
    public static String facebookPlacementId6 = "YOUR_FACEBOOK_PLACEMENT_ID_6";
    /**
     * These AdMob unit ids are read when AllInOneAdsUtils.isTestMode is set: the native and
     * interstitial ids by the splash screen and the app-open id by AppOpenManager. Otherwise ids
     * come from PrefsManager.
     */
    public static String admobNativeAdUnitId = "ca-app-pub-3940256099942544/1044960115";
    public static String admobInterstitialAdUnitId = "ca-app-pub-3940256099942544/8691691433";
    public static String admobBannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String admobAppOpenAdUnitId = "ca-app-pub-3940256099942544/3419835294";
    public static String ironSourceAppKey = "YOUR_IRONSOURCE_APP_KEY";
    public static String appLovinPlacementId = "YOUR_APPLOVIN_PLACEMENT_ID";
    public static Boolean debugMode = false;
    public static String bannerAdType = "banner";
    public static String interstitialAdType = "Interstitial_Ads";
    public static String ironSourceBannerId = "YOUR_BANNER_AD_UNIT_ID";
    public static String ironSourceInterstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String ironSourceRewardedId = "YOUR_REWARDED_AD_UNIT_ID";
    public static String[] sampleImageUrls = new String[]{
            "https://cdn.pixabay.com/photo/2015/02/08/13/09/flower-628480_960_720.jpg",
            "https://cdn.pixabay.com/photo/2020/07/06/16/28/forest-5377537_960_720.jpg",
            "https://cdn.pixabay.com/photo/2019/06/29/14/26/bellflower-4306339_960_720.jpg",
            "https://pixabay.com/photos/curcuma-blossom-bloom-violet-flora-4534487/",
            "https://cdn.pixabay.com/photo/2021/01/26/08/35/violet-5950797_960_720.jpg",
            "https://cdn.pixabay.com/photo/2020/05/10/15/34/iris-5154476_960_720.jpg",
            "https://cdn.pixabay.com/photo/2014/08/26/21/43/material-428579_960_720.jpg",

    };
}
