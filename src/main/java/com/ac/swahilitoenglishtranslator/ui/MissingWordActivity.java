/*
 * Letter-gap quiz. It picks a random English word of at most six letters, blanks two random letter
 * positions and hands the letters to MissingWordAdapter in a horizontal RecyclerView. Score
 * counters live in public fields, and nextQuestion moves on until attendCurQue equals the
 * gameTotQue resource, then opens QuizResultActivity with the counts as strings. All buttons go
 * through one onClick switch: hint shows the Swahili meaning, reset re-blanks the same word, skip
 * counts a skip and moves on, and speak reads the English word. The next button only advances when
 * attendOrNot is 0; this class only ever sets it to 1.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.SwahiliTranslatorApp;
import com.ac.swahilitoenglishtranslator.model.ListItem;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.IntentHelper;
import com.ac.swahilitoenglishtranslator.utils.ToastHelper;

import adapter.MissingWordAdapter;
import database.DatabaseHelper;
import f1.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class MissingWordActivity extends AppCompatActivity implements MissingWordAdapter.AdapterSource, View.OnClickListener {

    /**
     * Created in onCreate before init, which draws the first word through it.
     */
    public DatabaseHelper dbHelper;
    String gameChar = "";
    /**
     * Every index of gameChar, shuffled; only its first two entries are used.
     */
    ArrayList<Integer> charePosArray = new ArrayList<>();
    MissingWordAdapter charGameAdapter;
    RecyclerView rv_char_game;
    /**
     * Indexes of the two letters blanked in the current word.
     */
    int Char1 = 0, Char2 = 0;
    FrameLayout bannerads;
    /**
     * attendCurQue is the 1-based number of the current question shown in the counter. totRight
     * and totWrong are only read here when they are passed to the result screen.
     */
    public int skipQue = 0, totAttend = 0, totRight = 0, totWrong = 0,
            attendOrNot = 1, attendCurQue = 1;
    ListItem worditemsformissing;

    TextToSpeech tts;
    TextView tv_tot_quesition;
    ImageView round_animat;

    public void serchCharGameOnClick(ListItem item) {

    }

    /**
     * The order matters: the counter is set, a word is chosen, then the adapter is built before
     * splitChare, which needs both the adapter and rv_char_game.
     */
    private void init() {
        tv_hint = findViewById(R.id.tv_hint);

        findViewById(R.id.shareImg).setOnClickListener(this);
        findViewById(R.id.iv_option).setOnClickListener(this);
        findViewById(R.id.hintBtn).setOnClickListener(this);
        findViewById(R.id.resetBtn).setOnClickListener(this);
        findViewById(R.id.speak).setOnClickListener(this);
        findViewById(R.id.skip).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.nextPage).setOnClickListener(this);

        bannerads = (FrameLayout) findViewById(R.id.bannerads);


        tv_tot_quesition = (TextView) findViewById(R.id.tv_tot_quesition);
        // For the first question this shows "1 / " followed by the gameTotQueText string.
        tv_tot_quesition.setText(attendCurQue + " / " + getResources().getString(R.string.gameTotQueText));

        worditemsformissing = getRandomWords();

        LogUtils.log("Selectedword", "::" + worditemsformissing.EnglishWord);
        gameChar = worditemsformissing.EnglishWord;
        gameCharSwahili = worditemsformissing.SwahiliWord;

        rv_char_game = findViewById(R.id.rv_char_game);
        rv_char_game.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        charGameAdapter = new MissingWordAdapter(this);
        charGameAdapter.setSourceAdapter(this);
        splitChare();

        // Unless startup reports ERROR, the engine is set to UK English. Speech requested before
        // this callback runs may not play.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });

        // Static field on the application class, set to 1 whenever this screen starts.
        SwahiliTranslatorApp.gameType = 1;
        new AllInOneAdsUtils(MissingWordActivity.this).loadBannerAd(bannerads);
    }


    private void speakText(String text) {
        // An empty string is never sent to the speech engine.
        if (!text.equalsIgnoreCase("")) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

        }
    }

    String gameCharSwahili = "";

    // Picks random words until one with at most six letters is found
    public ListItem getRandomWords() {
        ListItem word = dbHelper.getRandomWord();
        LogUtils.log("selecteditem", "::" + word.EnglishWord.length());
        // Each rejected word costs one more database call and one more level of recursion. For
        // example, a seven-letter word is retried, while a five-letter word is returned.
        if (word.EnglishWord.length() > 6) {

            return getRandomWords();
        }

        return word;
    }

    private TextView tv_hint;

    public void hintAns() {
        // Plays the hint sound, then reveals the Swahili meaning of the current word in tv_hint.
        SwahiliTranslatorApp.playSound(MissingWordActivity.this, R.raw.hint, "play", "game");
        tv_hint.setVisibility(View.VISIBLE);
        tv_hint.setText("" + gameCharSwahili);
    }

    public void nextQuestion() {
        // parseInt requires gameTotQue to hold a plain integer. If it is "10", questions 1 to 9
        // advance and question 10 opens the result screen.
        if (attendCurQue != Integer.parseInt(getResources().getString(R.string.gameTotQue))) {
            attendCurQue++;
            // Each new question starts with attendOrNot at 1, so the next button is blocked until
            // it changes.
            attendOrNot = 1;

            worditemsformissing = getRandomWords();
            gameChar = worditemsformissing.EnglishWord;
            gameCharSwahili = worditemsformissing.SwahiliWord;

            splitChare();

            tv_tot_quesition.setText(attendCurQue + " / " + getResources().getString(R.string.gameTotQueText));
            LogUtils.logDebug("nextQuestion", " :: attendCurQue :: " + attendCurQue);
        } else {
            Intent intent = new Intent(MissingWordActivity.this, QuizResultActivity.class);
            // The counts are sent as strings, not ints.
            intent.putExtra("rightAns", "" + totRight);
            intent.putExtra("wrongAns", "" + totWrong);
            intent.putExtra("skipQus", "" + skipQue);
            intent.putExtra("action", "MarathiMainActivity_New");
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextPage: {
                LogUtils.logDebug("nextQuestion", "::attendOrNot " + attendOrNot);
                if (attendOrNot == 0) {
                    // The next sound plays only before the last question; on the last one
                    // nextQuestion goes straight to the results.
                    if (attendCurQue != Integer.parseInt(getResources().getString(R.string.gameTotQue))) {
                        SwahiliTranslatorApp.playSound(MissingWordActivity.this, R.raw.next, "play", "game");

                    }
                    nextQuestion();

                } else {
                    ToastHelper.showToast(getApplicationContext(), "Attend Please ...");
                }
            }
            break;
            case R.id.shareImg: {
                // The shareImg button opens the privacy policy through IntentHelper.
                new IntentHelper(MissingWordActivity.this).openPrivacyPolicy();
            }
            break;
            case R.id.hintBtn: {
                hintAns();
            }
            break;
            case R.id.skip: {
                skipQue();
            }
            break;
            case R.id.resetBtn: {
                // Keeps the same word and draws two new blank positions from a fresh shuffle.
                resetQue();
            }
            break;
            case R.id.speak: {
                speakText(gameChar);
            }
            break;
            case R.id.iv_back: {
                onBackPressed();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        dbHelper = new DatabaseHelper(MissingWordActivity.this);
        init();
    }

    @Override
    protected void onDestroy() {
        if (tts != null) {
            // The engine is released only here; onPause merely stops it.
            tts.shutdown();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        // Stops speech on pause; the engine is shut down only in onDestroy, so the speak button
        // still works after the screen returns.
        if (tts != null) {
            tts.stop();
        }
        super.onPause();
    }


    // Blanks out the letters at the two random positions and shows the rest
    void splitChare() {
        ArrayList<String> charArray = new ArrayList<>();
        // Char1 and Char2 are chosen before the loop reads them.
        randomPosition();
        // split("") yields one piece per character, and any empty piece is skipped. For example,
        // "house" with Char1 1 and Char2 3 becomes h, "", u, "", e.
        String[] splitTxt = gameChar.split("");
        for (int i = 0; i < splitTxt.length; i++) {
            if (!splitTxt[i].equalsIgnoreCase("")) {
                if (Char1 == i) {
                    charArray.add("");
                } else if (Char2 == i) {
                    charArray.add("");
                } else {
                    charArray.add(splitTxt[i]);
                }
            }
        }
        // The adapter gets both the blanked letters and the full word. It is then reattached, and
        // its editTexts and meaningViews lists are cleared so entries from the previous question
        // don't stay.
        charGameAdapter.setQuestion(this, charArray, gameChar);
        rv_char_game.setAdapter(charGameAdapter);
        charGameAdapter.editTexts.clear();
        charGameAdapter.meaningViews.clear();
    }

    /**
     * For a one-letter word only Char1 is set and Char2 keeps its value from the last word. For an
     * empty word neither changes.
     */
    void randomPosition() {
        charePosArray.clear();
        for (int i = 0; i < gameChar.length(); i++) {
            charePosArray.add(i);
        }
        Collections.shuffle(charePosArray);
        for (int j = 0; j < charePosArray.size(); j++) {
            if (j == 0) {
                Char1 = charePosArray.get(j);
                LogUtils.log("SplitText ", " RAnd " + Char1);
            } else if (j == 1) {
                Char2 = charePosArray.get(j);
                LogUtils.log("SplitText : RAnd ", "" + Char2);
            }
        }
    }

    void resetQue() {
        splitChare();

    }

    void skipQue() {
        // On the last question nothing happens: no skip is counted and no sound plays. Otherwise
        // the sound plays after nextQuestion has already loaded the next word.
        if (attendCurQue != Integer.parseInt(getResources().getString(R.string.gameTotQue))) {
            skipQue += 1;
            nextQuestion();
            SwahiliTranslatorApp.playSound(MissingWordActivity.this, R.raw.skipp, "play", "game");

        }
    }
}
