package com.ac.swahilitoenglishtranslator.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.main.PrefsManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * AdMob banners, native ads and interstitials for the screens. Ad unit ids come from
 * PrefsManager, or from AppConfig when isTestMode is set. A failed load leaves its container
 * empty and never throws to the screen.
 */
public class AllInOneAdsUtils {

    public static boolean isTestMode = false;

    /**
     * The interstitial kept for the next showInterstitialAd.
     */
    private static InterstitialAd interstitialAd;
    /**
     * A native ad loaded ahead by preloadNative; the next showNativeAd uses it first.
     */
    private static NativeAd preloadedNativeAd;

    private final Activity activity;

    public AllInOneAdsUtils(Activity activity) {
        this.activity = activity;
    }

    public void initAds() {
        MobileAds.initialize(activity, initializationStatus -> {
        });
    }

    /**
     * Puts a loaded banner into container; on no fill the container is left empty.
     */
    public void loadBannerAd(ViewGroup container) {
        loadBanner(container, AdSize.BANNER);
    }

    public void loadLargeBannerAd(ViewGroup container) {
        loadBanner(container, AdSize.LARGE_BANNER);
    }

    public void showBanner(ViewGroup container) {
        loadBannerAd(container);
    }

    public void showDetailBanner(ViewGroup container) {
        loadBannerAd(container);
    }

    public void loadBottomBannerAd(ViewGroup container) {
        loadBannerAd(container);
    }

    /**
     * Puts the preloaded native ad, or else a newly loaded one, into container as its headline
     * and body; on no fill the container is left empty.
     */
    public void showNativeAd(final ViewGroup container) {
        if (preloadedNativeAd != null) {
            putNativeAd(container, preloadedNativeAd);
            preloadedNativeAd = null;
            return;
        }
        new AdLoader.Builder(activity, adUnitId(PrefsManager.admobNativeIdKey, AppConfig.admobNativeAdUnitId))
                .forNativeAd(nativeAd -> putNativeAd(container, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        container.removeAllViews();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void preloadNative() {
        new AdLoader.Builder(activity, adUnitId(PrefsManager.admobNativeIdKey, AppConfig.admobNativeAdUnitId))
                .forNativeAd(nativeAd -> preloadedNativeAd = nativeAd)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void preloadInterstitial() {
        InterstitialAd.load(activity, adUnitId(PrefsManager.admobInterstitialIdKey, AppConfig.admobInterstitialAdUnitId),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Shows the kept interstitial, if one has loaded, then loads the next.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            InterstitialAd ad = interstitialAd;
            interstitialAd = null;
            ad.show(activity);
        }
        preloadInterstitial();
    }

    private void loadBanner(final ViewGroup container, AdSize adSize) {
        final AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId(PrefsManager.admobBannerIdKey, AppConfig.admobBannerAdUnitId));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                container.removeAllViews();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void putNativeAd(ViewGroup container, NativeAd nativeAd) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        TextView body = new TextView(activity);
        body.setText(nativeAd.getBody());
        layout.addView(headline);
        layout.addView(body);
        container.removeAllViews();
        container.addView(layout);
    }

    /**
     * The stored id for prefsKey, or testId in test mode.
     */
    private static String adUnitId(String prefsKey, String testId) {
        return isTestMode ? testId : PrefsManager.getStringPref(prefsKey);
    }
}
