// Plain stand-in for the Google Mobile Ads class LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
