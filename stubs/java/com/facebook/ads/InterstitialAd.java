// Plain stand-in for the Facebook Audience Network class InterstitialAd (only held in a field by its callers).
package com.facebook.ads;

public class InterstitialAd {
}
