// Plain stand-in for the Google Mobile Ads class AppOpenAd: showing reports shown, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandInAds;

public class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        StandInAds.answer(adUnitId, () -> loadCallback.onAdLoaded(new AppOpenAd()),
                loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * Nothing appears on screen, unlike the SDK, where dismissal is reported only once the user
     * closes the shown ad.
     */
    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }

    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
