/*
 * Flashcard screen that pages through English–Swahili word pairs from the database in a ViewPager
 * with a dot indicator. It has buttons to step back and forth, copy, share and hear the English
 * word. onCreate opens the database in initDB, loads the list, attaches the adapter, then initView
 * wires the buttons and creates the text-to-speech engine. A page-change listener keeps
 * currentItem and item in step with the visible page, and the button handlers read those two
 * fields. onInit picks US English and enables the speak button, and onDestroy stops and shuts down
 * the engine.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.ListItem;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.IntentHelper;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import adapter.HindiEnglishAdapter;
import database.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnInitListener so the TextToSpeech engine created in initView reports its startup to
 * onInit here.
 */
public class LearnSpellActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    /**
     * Replaced in onCreate by the list from the database; the empty list only exists until then.
     */
    List<ListItem> itemlist = new ArrayList<>();
    ViewPager viewpager;
    WormDotsIndicator dots_indicator;
    HindiEnglishAdapter mAdapter;
    /**
     * Mirrors the selected pager page; it changes only in onPageSelected and starts at 0, matching
     * the pager's first page.
     */
    int currentItem = 0;
    DatabaseHelper dbhelper;
    FrameLayout bannerViewAds;

    /**
     * createDataBase must run before openDataBase. The word returned by getRandomWord is discarded
     * here. An IOException is only printed, so onCreate carries on with whatever state dbhelper
     * has.
     */
    public void initDB() {
        try {
            dbhelper = new DatabaseHelper(getApplicationContext());
            dbhelper.createDataBase();
            dbhelper.openDataBase();
            dbhelper.getRandomWord();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The pair on the visible page, read by the copy and share handlers.
     */
    ListItem item;
    ImageView copy_img, previous_img, fav_img, speak_img, next_img;
    private TextToSpeech tts;

    public void initView() {
        copy_img = (ImageView) findViewById(R.id.copy_img);
        previous_img = (ImageView) findViewById(R.id.previous_img);
        speak_img = (ImageView) findViewById(R.id.speak_img);
        fav_img = (ImageView) findViewById(R.id.fav_img);
        next_img = (ImageView) findViewById(R.id.next_img);
        // itemlist must be non-empty here: on an empty list get(0) throws and the screen fails to
        // open.
        item = itemlist.get(viewpager.getCurrentItem());
        bannerViewAds = (FrameLayout) findViewById(R.id.bannerAdsid);

        // Passing this as the listener means onInit runs later, once the engine has started, so
        // speech may not be ready right after this line.
        tts = new TextToSpeech(this, this);

        fav_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before the copy runs. The copied text has the form
                // EnglishWord => SwahiliWord, for example "book => kitabu".
                Toast.makeText(LearnSpellActivity.this, "Copied Your Word Successfully", Toast.LENGTH_SHORT).show();
                String text = item.EnglishWord + " => " + item.SwahiliWord;
                new IntentHelper(LearnSpellActivity.this).copyToClipboard(text);
            }
        });


        // Although the field is named as a copy button, this handler shares the pair through
        // IntentHelper.shareText.
        copy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = item.EnglishWord + " => " + item.SwahiliWord;
                new IntentHelper(LearnSpellActivity.this).shareText(text);
            }
        });

        previous_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps around: with 10 items and currentItem 0, this jumps to page 9.
                if (currentItem > 0) viewpager.setCurrentItem(currentItem - 1, true);
                else viewpager.setCurrentItem(itemlist.size() - 1, true);
            }
        });


        next_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps forward: with 10 items and currentItem 9 (size − 1), this goes back to
                // page 0.
                if (currentItem < itemlist.size() - 1) viewpager.setCurrentItem(currentItem + 1, true);
                else {
                    viewpager.setCurrentItem(0, true);
                }
            }
        });


        speak_img.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reads the word from itemlist by currentItem rather than from item.
                            // QUEUE_FLUSH cuts off anything still being spoken, and any exception
                            // is only printed.
                            tts.speak(itemlist.get(currentItem).EnglishWord, TextToSpeech.QUEUE_FLUSH, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_spell);
        initDB();
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        dots_indicator = (WormDotsIndicator) findViewById(R.id.dots_indicator);
        // The argument "10" is passed as a string to getWordList.
        itemlist = dbhelper.getWordList("10");
        // The cast requires getWordList to return an ArrayList; any other List type throws
        // ClassCastException here.
        mAdapter = new HindiEnglishAdapter(this, (ArrayList<ListItem>) itemlist, true);
        viewpager.setAdapter(mAdapter);
        // Must follow setAdapter, because the indicator takes its page count from the pager's
        // adapter.
        dots_indicator.setViewPager(viewpager);

        ((ImageView) findViewById(R.id.back_Rltv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs only after itemlist and the adapter are set, since initView reads the current item
        // from the list.
        initView();
        // bannerViewAds is assigned inside initView, so this load has to come after that call.
        new AllInOneAdsUtils(this).loadBannerAd(bannerViewAds);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps both fields in step with the pager, so swipes and the prev/next buttons
                // update the values the other handlers read.
                currentItem = position;
                item = itemlist.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // stop ends any current utterance before shutdown releases the engine; the null check
        // covers an activity destroyed before initView ran.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            // If language data is missing or the language is unsupported, the failure is only
            // logged and speak_img keeps its layout state.
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                // The button is enabled only once the engine is ready with US English.
                speak_img.setEnabled(true);
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }
}
