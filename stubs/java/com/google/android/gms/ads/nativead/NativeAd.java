// Plain stand-in for the Google Mobile Ads class NativeAd: a headline and a body.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    private final String headline;
    private final String body;

    public NativeAd(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
