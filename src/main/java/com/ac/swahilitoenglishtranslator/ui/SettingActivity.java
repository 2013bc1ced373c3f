/*
 * Shows a settings-style menu of rows. Each row either opens another screen, runs an IntentHelper
 * action (rate, share, more apps) or opens the privacy policy in a browser. onCreate binds every
 * row and registers the activity itself as their one click listener, so all routing happens in
 * onClick by view id. The dictionary row just finishes this screen, and a separate back image also
 * leaves. A native ad is loaded into the bottom FrameLayout.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.IntentHelper;

/**
 * The activity is its own View.OnClickListener, so each row shares the single onClick below.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each field holds one clickable row from activity_setting. All eleven are found and wired in
     * onCreate.
     */
    LinearLayout privacyll,sharell,ratell,moreappll,spellquizll;
    LinearLayout missingwordll,translatell ,dictionaryll,idiomsll,conversionll,pronouncell;
    FrameLayout  setNativeEnd;

    @Override
    public void onClick(View v) {
        // Routes a click by the id of the tapped view. A view with an id that has no case here
        // does nothing.
        switch (v.getId())
        {
            case R.id.privacyll:
                String url = "https://policy.example/privacy-policy.html";
                // ACTION_VIEW with an http URI lets the system choose a browser to open the policy
                // page.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);

                break;
            case R.id.ratell:
                // A new IntentHelper is built for each click. It holds no state between taps.
                new IntentHelper(this).rateApp();
                break;
            case R.id.moreappll:
                new IntentHelper(this).openMoreAppsPage();
                break;
            case R.id.sharell:
                new IntentHelper(this).shareApp();
                break;
            case R.id.spellquizll:
                startActivity(new Intent(this, QuizActivity.class));
                break;
            case R.id.missingwordll:
                startActivity(new Intent(this, MissingWordActivity.class));
                break;
            case R.id.translatell:
                startActivity(new Intent(this, SwahiliOnlineTranslatorActivity.class));
                break;
            case R.id.dictionaryll:
                // Instead of starting a dictionary activity, this ends the settings screen, which
                // returns to whatever activity launched it.
                finish();
                break;
            case R.id.idiomsll:
                startActivity(new Intent(this, LearnIdiomsPhrasesList.class));
                break;
            case R.id.conversionll:
                startActivity(new Intent(this, ConversationActivity.class));
                break;
            case R.id.pronouncell:
                startActivity(new Intent(this, PronounceActivity.class));
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // These lookups must come after setContentView, or findViewById would return null and the
        // setOnClickListener calls below would throw.
        privacyll=(LinearLayout) findViewById(R.id.privacyll);
        sharell=(LinearLayout)findViewById(R.id.sharell);
        ratell=(LinearLayout)findViewById(R.id.ratell);
        moreappll =(LinearLayout)findViewById(R.id.moreappll);
        spellquizll=(LinearLayout)findViewById(R.id.spellquizll);
        missingwordll=(LinearLayout)findViewById(R.id.missingwordll);
        translatell=(LinearLayout)findViewById(R.id.translatell);

        dictionaryll=(LinearLayout)findViewById(R.id.dictionaryll);
        idiomsll=(LinearLayout)findViewById(R.id.idiomsll);
        conversionll=(LinearLayout)findViewById(R.id.conversionll);
         pronouncell=(LinearLayout)findViewById(R.id.pronouncell);

        setNativeEnd=(FrameLayout) findViewById(R.id.setNativeEnd);

        //setOnClickListener
        privacyll.setOnClickListener (this);
        sharell.setOnClickListener (this);
        ratell.setOnClickListener(this);
        moreappll.setOnClickListener(this);
        spellquizll.setOnClickListener(this);
        missingwordll.setOnClickListener(this);
        translatell.setOnClickListener(this);

        dictionaryll.setOnClickListener(this);
        idiomsll.setOnClickListener(this);
        conversionll.setOnClickListener(this);
        pronouncell.setOnClickListener(this);

        // The back image gets its own listener rather than a case in onClick, and behaves like the
        // system back button.
        findViewById(R.id.backImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        AllInOneAdsUtils allInOneAdsUtils = new AllInOneAdsUtils(SettingActivity.this);
        allInOneAdsUtils.showNativeAd(setNativeEnd);


    }
}
