/*
 * Menu screen that sends the user to one of three lists: idioms, phrases or sentences. Each list
 * can be opened from its text label or from its card, so each target has two listeners doing the
 * same thing. onCreate sets the layout, then findViewByIds starts the bottom banner ad and looks
 * up the views, then onClickEvents attaches the listeners. That order is required because the
 * listeners are attached to fields that stay null until the lookup runs. Every navigation click
 * starts the target activity and then asks AllInOneAdsUtils for an interstitial ad.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;

public class LearnIdiomsPhrasesList extends AppCompatActivity {


    /**
     * Cards and labels come in pairs, one pair per target list; both members of a pair open the
     * same activity.
     */
    CardView cardlearnIdioms, cardPharsesList, cardSentenseList;
    TextView learnIdioms, learnPharses, learnSentences;

    /**
     * Must run after setContentView, because every lookup reads the inflated layout. It also
     * starts the bottom banner load, so the ad request is tied to view setup rather than to
     * onResume.
     */
    private void findViewByIds() {
        new AllInOneAdsUtils(LearnIdiomsPhrasesList.this).loadBottomBannerAd((ViewGroup) findViewById(R.id.BottomBannerUnitid));

        learnIdioms = (TextView) findViewById(R.id.learnIdioms);
        learnPharses = (TextView) findViewById(R.id.learnPharses);
        learnSentences = (TextView) findViewById(R.id.learnSentences);

        cardPharsesList = (CardView) findViewById(R.id.cardPharsesList);
        cardSentenseList = (CardView) findViewById(R.id.cardSentenseList);
        cardlearnIdioms = (CardView) findViewById(R.id.cardlearnIdioms);
    }

    /**
     * Depends on findViewByIds having filled every field first; a missing view id leaves its field
     * null and the setOnClickListener call on it throws.
     */
    private void onClickEvents() {
        learnIdioms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started before the interstitial is requested, so the ad is shown
                // over the new screen. A fresh AllInOneAdsUtils is built on every click instead of
                // being kept in a field.
                startActivity(new Intent(LearnIdiomsPhrasesList.this, IdiomsListActivity.class));
                new AllInOneAdsUtils(LearnIdiomsPhrasesList.this).showInterstitialAd();
            }
        });
        learnPharses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LearnIdiomsPhrasesList.this, PharsesListActivity.class));
                new AllInOneAdsUtils(LearnIdiomsPhrasesList.this).showInterstitialAd();
            }
        });
        learnSentences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LearnIdiomsPhrasesList.this, SentencesActivity.class));
                new AllInOneAdsUtils(LearnIdiomsPhrasesList.this).showInterstitialAd();
            }
        });
        cardlearnIdioms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LearnIdiomsPhrasesList.this, IdiomsListActivity.class));
                new AllInOneAdsUtils(LearnIdiomsPhrasesList.this).showInterstitialAd();
            }
        });
        cardPharsesList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LearnIdiomsPhrasesList.this, PharsesListActivity.class));
                new AllInOneAdsUtils(LearnIdiomsPhrasesList.this).showInterstitialAd();
            }
        });
        cardSentenseList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LearnIdiomsPhrasesList.this, SentencesActivity.class));
                new AllInOneAdsUtils(LearnIdiomsPhrasesList.this).showInterstitialAd();
            }
        });
        // The back icon only finishes this screen; no ad is shown on the way out.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain BottomBannerUnitid, iv_back and all six label and card ids used
        // below.
        setContentView(R.layout.activity_learn_english);
        findViewByIds();
        onClickEvents();
    }

}
