// Plain stand-in for the AppLovin class MaxInterstitialAd (only imported by its callers).
package com.applovin.mediation.ads;

public class MaxInterstitialAd {
}
