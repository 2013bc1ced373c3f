/*
 * Runs a four-choice word quiz. Each round loads a word from DatabaseHelper, shows its English
 * text, and fills the option views with three wrong answers and the right one in random order. A
 * tap on an option goes through onClick to answerResult, which colours the pick, counts it as
 * right or wrong, and after 500 ms calls nextQuesion. On the last question it opens
 * QuizResultActivity with the counts instead. The answerAttendOrNot flag links these steps: it
 * blocks a second answer in the same round, and nextQuesion loads a new word only once the flag is
 * 1. The number of questions is the quiz_question string resource, parsed as an integer.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.SwahiliTranslatorApp;
import com.ac.swahilitoenglishtranslator.model.WordModel;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.ToastHelper;
import com.ac.swahilitoenglishtranslator.utils.QuizLogger;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.main.PrefsManager;
import database.DatabaseHelper;
import f1.LogUtils;

public class QuizActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tv_opt1, tv_opt2, tv_opt3, tv_opt4, tv_ques_attend, tv_question;
    public DatabaseHelper dbHelper;
    WordModel engWordModel;
    ArrayList<String> wrongAns;
    FrameLayout nvQizAct;
    String trueAns;
    RoundCornerProgressBar progress_line;
    /**
     * Pool of the round's four candidate answers. getRandomElement removes every entry from it
     * while building randOption.
     */
    ArrayList<String> ansOpt = new ArrayList<String>();
    List<String> randOption = new ArrayList<>();
    /**
     * One-based number of the current round. It is also the progress bar value and is compared
     * against quiz_question to detect the last round.
     */
    int question = 1;
    int right_question = 0, wrong_question = 0;
    /**
     * 0 while the current round is still open; 1 once it has been answered or skipped. nextQuesion
     * resets it to 0 when it loads the next word.
     */
    int answerAttendOrNot = 0;
    int skipTotAns = 0;
    ImageView round_animat;
    /** Runs the half-second move after an answer; a tap on next or skip, or leaving, cancels it. */
    Handler handlers = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_quiz);

        init();

    }




    /**
     * Quiz Object and target Initialise
     */

    private void init() {

        dbHelper = new DatabaseHelper(this);
        AnimationUtils.loadAnimation(this, R.anim.bounce);
        engWordModel = dbHelper.getQuizWord();
        wrongAns = dbHelper.getWrongAnswers();
        trueAns = dbHelper.getRightAnswer(engWordModel);


        AllInOneAdsUtils adsUtils = new AllInOneAdsUtils(this);
        adsUtils.loadBannerAd((ViewGroup) findViewById(R.id.banner_container));



        findViewById(R.id.btn_nxt_line).setOnClickListener(this);
        findViewById(R.id.btn_skip).setOnClickListener(this);
        findViewById(R.id.btn_hints).setOnClickListener(this);

        findViewById(R.id.quiz_image_btn).setOnClickListener(this);
        findViewById(R.id.btn_back_quiz_page).setOnClickListener(this);


        progress_line = (RoundCornerProgressBar) findViewById(R.id.progress_line);
        // The bar starts at 1 of quiz_question. For example, with "10" it shows 1/10 on the first
        // round.
        progress_line.setProgress(question);
        // quiz_question must be a string of digits, or Integer.parseInt throws
        // NumberFormatException. The same parse is repeated in answerResult and nextQuesion.
        progress_line.setMax(Integer.parseInt(getResources().getString(R.string.quiz_question)));
        tv_ques_attend = (TextView) findViewById(R.id.tv_cont_qs_count);
        tv_ques_attend.setText("Result : " + question + " / " + getResources().getString(R.string.quiz_question));
        tv_question = (TextView) findViewById(R.id.tv_quiz_name);
        tv_question.setText(engWordModel.getEnglishWord());

        tv_opt1 = (TextView) findViewById(R.id.tv_opt_1);
        tv_opt1.setOnClickListener(this);
        tv_opt2 = (TextView) findViewById(R.id.tv_opt_2);
        tv_opt2.setOnClickListener(this);
        tv_opt3 = (TextView) findViewById(R.id.tv_opt_3);
        tv_opt3.setOnClickListener(this);
        tv_opt4 = (TextView) findViewById(R.id.tv_opt_4);
        tv_opt4.setOnClickListener(this);

        // This needs at least three entries from dbHelper.getWrongAnswers(), or get throws. The list is built as
        // three wrong answers followed by the true answer before being shuffled.
        ansOpt.add(wrongAns.get(0));
        ansOpt.add(wrongAns.get(1));
        ansOpt.add(wrongAns.get(2));
        ansOpt.add(trueAns);
        // Asking for all four entries yields a random permutation of the pool and leaves ansOpt
        // empty.
        randOption = getRandomElement(ansOpt, 4);

        tv_opt1.setText(randOption.get(0));
        tv_opt2.setText(randOption.get(1));
        tv_opt3.setText(randOption.get(2));
        tv_opt4.setText(randOption.get(3));

        SwahiliTranslatorApp.gameType = 0;

    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Drops the pending 500 ms advance so it cannot call nextQuesion or open the results after
        // the activity is destroyed.
        handlers.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Answer User Choose Result
     */

    void answerResult(String chosenAnswer, int optionId) {
        // Set first so that further option taps only show "Next Question", and so nextQuesion
        // accepts the move to the next round.
        answerAttendOrNot = 1;

        LogUtils.log("answer", chosenAnswer + "::" + trueAns);


        switch (optionId) {
            case R.id.tv_opt_1:

                // Resets all four options before marking the tapped one. On a wrong pick only the
                // tapped option changes, and the right answer is not shown.
                unPressOpt();
                // The comparison ignores case, so an option that differs from trueAns only by
                // letter case also counts as right.
                if (chosenAnswer.equalsIgnoreCase(trueAns)) {
                    tv_opt1.setBackgroundResource(R.drawable.right_ans_background);
                    tv_opt1.setTextColor(getResources().getColor(R.color.white));
                    right_question++;
                    if (PrefsManager.getBooleanPref(PrefsManager.quizSoundKey)) {
                        SwahiliTranslatorApp.playSound(this, R.raw.answer_ok, "play", "quiz");
                    }
                } else {
                    tv_opt1.setBackgroundResource(R.drawable.rightans_unselected_outline);
                    tv_opt1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    wrong_question++;
                    if (PrefsManager.getBooleanPref(PrefsManager.quizSoundKey)) {
                        SwahiliTranslatorApp.playSound(this, R.raw.wrong_answer, "play", "quiz");
                    }
                }

                break;
            case R.id.tv_opt_2:
                unPressOpt();
                if (chosenAnswer.equalsIgnoreCase(trueAns)) {
                    tv_opt2.setBackgroundResource(R.drawable.right_ans_background);
                    right_question++;
                    tv_opt2.setTextColor(getResources().getColor(R.color.white));
                    if (PrefsManager.getBooleanPref(PrefsManager.quizSoundKey)) {
                        SwahiliTranslatorApp.playSound(this, R.raw.answer_ok, "play", "quiz");
                    }
                } else {
                    tv_opt2.setBackgroundResource(R.drawable.rightans_unselected_outline);
                    tv_opt2.setTextColor(getResources().getColor(R.color.white));
                    wrong_question++;
                    if (PrefsManager.getBooleanPref(PrefsManager.quizSoundKey)) {
                        SwahiliTranslatorApp.playSound(this, R.raw.wrong_answer, "play", "quiz");
                    }
                }


                break;
            case R.id.tv_opt_3:
                unPressOpt();
                if (chosenAnswer.equalsIgnoreCase(trueAns)) {
                    tv_opt3.setBackgroundResource(R.drawable.right_ans_background);
                    right_question++;
                    tv_opt3.setTextColor(getResources().getColor(R.color.white));
                    if (PrefsManager.getBooleanPref(PrefsManager.quizSoundKey)) {
                        SwahiliTranslatorApp.playSound(this, R.raw.answer_ok, "play", "quiz");
                    }
                } else {
                    tv_opt3.setBackgroundResource(R.drawable.rightans_unselected_outline);
                    tv_opt3.setTextColor(getResources().getColor(R.color.white));
                    wrong_question++;
                    if (PrefsManager.getBooleanPref(PrefsManager.quizSoundKey)) {
                        SwahiliTranslatorApp.playSound(this, R.raw.wrong_answer, "play", "quiz");
                    }
                }

                break;
            case R.id.tv_opt_4:
                unPressOpt();
                if (chosenAnswer.equalsIgnoreCase(trueAns)) {
                    tv_opt4.setBackgroundResource(R.drawable.right_ans_background);
                    right_question++;
                    tv_opt4.setTextColor(getResources().getColor(R.color.white));
                    if (PrefsManager.getBooleanPref(PrefsManager.quizSoundKey)) {
                        SwahiliTranslatorApp.playSound(this, R.raw.answer_ok, "play", "quiz");
                    }
                } else {
                    tv_opt4.setBackgroundResource(R.drawable.rightans_unselected_outline);
                    tv_opt4.setTextColor(getResources().getColor(R.color.white));
                    wrong_question++;
                    if (PrefsManager.getBooleanPref(PrefsManager.quizSoundKey)) {
                        SwahiliTranslatorApp.playSound(this, R.raw.wrong_answer, "play", "quiz");
                    }
                }
                break;
        }

        // Checks question before it is incremented. With quiz_question "10", answering rounds 1–9
        // calls nextQuesion, which sees the flag at 1 and advances. Answering round 10 opens the
        // results and then an interstitial ad.
        handlers.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (question != Integer.parseInt(getResources().getString(R.string.quiz_question))) {
                    nextQuesion();
                } else {
                    Intent i = new Intent(QuizActivity.this, QuizResultActivity.class);
                    i.putExtra("rightAns", right_question + "");
                    i.putExtra("wrongAns", wrong_question + "");
                    i.putExtra("skipQus", skipTotAns + "");
                    i.putExtra("action", "MarathiMainActivity_New");
                    startActivity(i);

                    AllInOneAdsUtils adsUtils = new AllInOneAdsUtils(QuizActivity.this);
                    adsUtils.showInterstitialAd();
                }
            }
        }, 500);
    }


    /**
     * Make Random option
     */

    public List<String> getRandomElement(List<String> list, int totalNumbers) {
        // Draws without replacement: each picked index is removed from the caller's list, so
        // totalNumbers must not exceed list.size(). Otherwise nextInt(0) throws
        // IllegalArgumentException. For example, with [a,b,c,d], nextInt(4)=2 picks c and leaves
        // [a,b,d], then nextInt(3) draws from those.
        Random rand = new Random();
        List<String> picked = new ArrayList<String>();
        for (int i = 0; i < totalNumbers; i++) {
            int randomIndex = rand.nextInt(list.size());
            picked.add(list.get(randomIndex));
            list.remove(randomIndex);
        }
        return picked;
    }


    /**
     * Colours the option whose text equals trueAns, ignoring case, with hintColor. It does not set
     * answerAttendOrNot, so the user can still answer afterwards.
     */
    public void hintAnswer() {
        if (PrefsManager.getBooleanPref(PrefsManager.quizSoundKey)) {
            SwahiliTranslatorApp.playSound(this, R.raw.hint_update, "play", "quiz");
        }
        String opt1 = tv_opt1.getText().toString();
        String opt2 = tv_opt2.getText().toString();
        String opt3 = tv_opt3.getText().toString();
        String opt4 = tv_opt4.getText().toString();


        QuizLogger.log("Opt 1 : " + opt1);
        QuizLogger.log("Opt 2 : " + opt2);
        QuizLogger.log("Opt 3 : " + opt3);
        QuizLogger.log("Opt 4 : " + opt4);
        QuizLogger.log("Opt Ans : " + trueAns);

        // Only the first three options are compared. If none of them match, option 4 is coloured
        // without a check.
        if (opt1.equalsIgnoreCase(trueAns)) {
            tv_opt1.setTextColor(getResources().getColor(R.color.hintColor));
        } else if (opt2.equalsIgnoreCase(trueAns)) {
            tv_opt2.setTextColor(getResources().getColor(R.color.hintColor));
        } else if (opt3.equalsIgnoreCase(trueAns)) {
            tv_opt3.setTextColor(getResources().getColor(R.color.hintColor));
        } else {
            tv_opt4.setTextColor(getResources().getColor(R.color.hintColor));
        }
        if (PrefsManager.getBooleanPref(PrefsManager.quizSoundKey)) {
            SwahiliTranslatorApp.playSound(this, R.raw.hint_update, "play", "quiz");
        }
    }

    /**
     * User Ans as onClick Event
     */

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quiz_image_btn:
            case R.id.btn_back_quiz_page:
                onBackPressed();
                break;
            case R.id.tv_opt_1:
                // Answers are accepted only while the round is open, and an option with empty text
                // is ignored.
                if (answerAttendOrNot == 0) {
                    String ansOpt1 = tv_opt1.getText().toString();
                    if (!ansOpt1.equalsIgnoreCase("")) {
                        answerResult(ansOpt1, v.getId());
                    }
                } else {
                    ToastHelper.showToast(getApplicationContext(), "Next Question");
                }
                break;
            case R.id.tv_opt_2:
                if (answerAttendOrNot == 0) {
                    String ansOpt2 = tv_opt2.getText().toString();
                    if (!ansOpt2.equalsIgnoreCase("")) {
                        answerResult(ansOpt2, v.getId());
                    }
                } else {
                    ToastHelper.showToast(getApplicationContext(), "Next Question");
                }

                break;
            case R.id.tv_opt_3:
                if (answerAttendOrNot == 0) {
                    String ansOpt3 = tv_opt3.getText().toString();
                    if (!ansOpt3.equalsIgnoreCase("")) {
                        answerResult(ansOpt3, v.getId());
                    }
                } else {
                    ToastHelper.showToast(getApplicationContext(), "Next Question");
                }

                break;
            case R.id.tv_opt_4:
                if (answerAttendOrNot == 0) {
                    String ansOpt4 = tv_opt4.getText().toString();
                    if (!ansOpt4.equalsIgnoreCase("")) {
                        answerResult(ansOpt4, v.getId());
                    }
                } else {
                    ToastHelper.showToast(getApplicationContext(), "Next Question");
                }

                break;
            case R.id.btn_nxt_line:
                // Before an answer this only shows "Select Answer ...". After an answer it
                // advances at once and cancels the 500 ms timer.
                nextQuesion();
                break;
            case R.id.btn_skip:
                qnsSkip();
                break;
            case R.id.btn_hints:
                hintAnswer();
                break;
        }
    }

    /**
     * Next Question IF Question End than Result
     */

    void nextQuesion() {
        // Cancels the pending auto-advance so a manual next after answering does not advance
        // twice.
        handlers.removeCallbacksAndMessages(null);
        // On the last round this test fails, and the results open whether or not the round was
        // answered or skipped.
        if (question != Integer.parseInt(getResources().getString(R.string.quiz_question))) {
            if (PrefsManager.getBooleanPref(PrefsManager.quizSoundKey)) {
                SwahiliTranslatorApp.playSound(this, R.raw.next_qz, "play", "quiz");
            }
            unPressOpt();
            if (answerAttendOrNot == 1) {
                // The counter, progress bar and "Result" label advance together. The new word and
                // options are then loaded the same way as in init.
                question++;
                progress_line.setProgress(question);
                answerAttendOrNot = 0;
                tv_ques_attend.setText("Result : " + question + " / " + getResources().getString(R.string.quiz_question));
                // ansOpt is already empty after getRandomElement. randOption is cleared before it
                // is replaced by a fresh list.
                ansOpt.clear();
                randOption.clear();
                engWordModel = dbHelper.getQuizWord();
                wrongAns = dbHelper.getWrongAnswers();
                trueAns = dbHelper.getRightAnswer(engWordModel);

                tv_question.setText(engWordModel.getEnglishWord());

                ansOpt.add(wrongAns.get(0));
                ansOpt.add(wrongAns.get(1));
                ansOpt.add(wrongAns.get(2));
                ansOpt.add(trueAns);

                randOption = getRandomElement(ansOpt, 4);

                tv_opt1.setText(randOption.get(0));
                tv_opt2.setText(randOption.get(1));
                tv_opt3.setText(randOption.get(2));
                tv_opt4.setText(randOption.get(3));

            } else {
                ToastHelper.showToast(getApplicationContext(), "Select Answer ...");
            }

        } else {
            // The counts are sent as strings because QuizResultActivity reads them back with
            // Integer.parseInt.
            Intent i = new Intent(QuizActivity.this, QuizResultActivity.class);
            i.putExtra("rightAns", right_question + "");
            i.putExtra("wrongAns", wrong_question + "");
            i.putExtra("skipQus", skipTotAns + "");
            i.putExtra("action", "MarathiMainActivity_New");
            startActivity(i);
        }
    }

    /**
     * Counts the question as skipped and moves to the next one
     */
    void qnsSkip() {
        // The skip still runs nextQuesion. On the last question that opens the results with the
        // skip already counted; a question already answered is not counted as skipped too.
        if (answerAttendOrNot == 0) skipTotAns++;
        // Marks the round as done so nextQuesion loads the next word instead of showing "Select
        // Answer ...".
        answerAttendOrNot = 1;
        nextQuesion();
    }


    /**
     * Resets text colour and background on all four options. It runs before marking a pick and
     * before each new round, so no highlight carries over.
     */
    void unPressOpt() {
        tv_opt1.setTextColor(getResources().getColor(R.color.unselect_item_color));
        tv_opt2.setTextColor(getResources().getColor(R.color.unselect_item_color));
        tv_opt3.setTextColor(getResources().getColor(R.color.unselect_item_color));
        tv_opt4.setTextColor(getResources().getColor(R.color.unselect_item_color));

        tv_opt1.setBackgroundResource(R.drawable.unselect_options);
        tv_opt2.setBackgroundResource(R.drawable.unselect_options);
        tv_opt3.setBackgroundResource(R.drawable.unselect_options);
        tv_opt4.setBackgroundResource(R.drawable.unselect_options);

    }

}
