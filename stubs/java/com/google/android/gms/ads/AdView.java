// Plain stand-in for the Google Mobile Ads class AdView: a loaded banner shows a "Test Ad" label.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * On fill the view holds a label of the ad size, then the listener hears onAdLoaded.
     */
    public void loadAd(AdRequest request) {
        StandInAds.answer(adUnitId, () -> {
            float density = getResources().getDisplayMetrics().density;
            TextView label = new TextView(getContext());
            label.setText("Test Ad");
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(0xFF2E7D32);
            label.setGravity(Gravity.CENTER);
            removeAllViews();
            addView(label, new LayoutParams((int) (adSize.getWidth() * density),
                    (int) (adSize.getHeight() * density), Gravity.CENTER));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }
}
