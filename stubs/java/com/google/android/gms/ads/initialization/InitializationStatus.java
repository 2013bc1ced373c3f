// Plain stand-in for the Google Mobile Ads class InitializationStatus.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
