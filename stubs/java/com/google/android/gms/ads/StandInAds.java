// Plain stand-in helper shared by the Google Mobile Ads stand-ins (no SDK twin): decides fill and answers on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Ad unit ids of the public test publisher fill with a test ad; every other id gets no fill.
 */
public final class StandInAds {

    static final String TEST_PUBLISHER = "ca-app-pub-3940256099942544/";

    private StandInAds() {
    }

    /**
     * Posts the answer for adUnitId to the main thread: onFill for a test id, onNoFill otherwise.
     */
    public static void answer(String adUnitId, Runnable onFill, Consumer<LoadAdError> onNoFill) {
        final boolean fills = adUnitId != null && adUnitId.startsWith(TEST_PUBLISHER);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                onFill.run();
            } else {
                onNoFill.accept(new LoadAdError("No fill."));
            }
        });
    }
}
