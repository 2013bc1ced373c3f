package com.ac.swahilitoenglishtranslator.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.swahilitoenglishtranslator.R;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows the native ad the splash screen loaded, full screen, until the close button is tapped.
 */
public class FullScreenHolderActivity extends AppCompatActivity {

    /**
     * Set by the splash screen before it starts this activity; cleared once this screen is
     * finished, so the next splash loads a new one.
     */
    public static NativeAd gadnativeads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_holder);
        if (gadnativeads == null) {
            finish();
            return;
        }
        TextView tvAdHeadline = findViewById(R.id.tv_ad_headline);
        TextView tvAdBody = findViewById(R.id.tv_ad_body);
        tvAdHeadline.setText(gadnativeads.getHeadline());
        tvAdBody.setText(gadnativeads.getBody());
        findViewById(R.id.btn_close_ad).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            gadnativeads = null;
        }
        super.onDestroy();
    }
}
