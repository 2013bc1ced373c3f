/*
 * Shows the quiz outcome from string extras sent by QuizActivity and offers replay and sharing.
 * initViews binds the result views, fills them through getQuesResult, loads a banner and wires the
 * buttons. Sharing renders the result card to a bitmap with CardImageUtils, saves it, and shares
 * it through a FileProvider URI. Without image-read permission it opens the app's settings page
 * instead.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.SwahiliTranslatorApp;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.CardImageUtils;
import com.ac.swahilitoenglishtranslator.utils.QuizLogger;


import f1.LogUtils;

public class QuizResultActivity extends AppCompatActivity {

    TextView tv_total_que, tv_total_skip_que, tv_total_right, tv_total_wrong;
    RelativeLayout tv_play_again, tv_share_score;
    LinearLayout sharescorell;
    CardView result_view;
    FrameLayout bannerResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        initViews();


    }

    /**
     * Finds the views and sets up the listeners
     */
    private void initViews() {

        tv_total_que=(TextView)findViewById(R.id.tv_total_q_res);
        tv_total_skip_que=(TextView)findViewById(R.id.tv_total_skip_q_res);
        tv_total_right=(TextView)findViewById(R.id.tv_total_right_res);
        tv_total_wrong=(TextView)findViewById(R.id.tv_total_wrong_res);


        getQuesResult();
        tv_play_again = (RelativeLayout)findViewById(R.id.play_again_btn);
        sharescorell = (LinearLayout)findViewById(R.id.sharescorell);
        result_view = (CardView)findViewById(R.id.result_view);
        bannerResult = findViewById(R.id.banner_container);

        AllInOneAdsUtils adsUtils = new AllInOneAdsUtils(this) ;
        adsUtils.loadBannerAd(bannerResult);


        tv_play_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only marks this screen to close. The startActivity calls after it still
                // run, and this result screen is not left on the back stack.
                finish();

                // When the shared flag is 1, the missing-letter game is played again rather than a
                // new quiz. QuizActivity resets the flag to 0 at every start.
                if (SwahiliTranslatorApp.gameType ==1) {
                    startActivity(new Intent(QuizResultActivity.this, MissingWordActivity.class));
                }
                else {
                    startActivity(new Intent(QuizResultActivity.this, QuizActivity.class));
                }
            }
        });

        tv_share_score = (RelativeLayout) findViewById(R.id.share_btn);
        tv_share_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {




                // Runs 100 ms after the tap. The share row is hidden and shown again within one
                // synchronous block around the render.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        sharescorell.setVisibility(View.INVISIBLE);
                        shareLayoutResult(result_view);
                        sharescorell.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        });

    }




    /**
     * Chosen again on each share by SDK level, then checked before the image is saved.
     */
    private String readImagePermission;



    /**
     * Requests the storage read permission
     */

    private static final int MY_STORAGE_REQUEST_CODE = 10;

    public void requestStoragePermission() {

        try {
            // Runtime permission checks exist only from Android M, so older devices skip the
            // request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_STORAGE_REQUEST_CODE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    private void shareLayoutResult(ViewGroup cardView) {

        // From Android 13 (TIRAMISU), reading images uses READ_MEDIA_IMAGES. Earlier versions use
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readImagePermission = Manifest.permission.READ_MEDIA_IMAGES;
        }
        else{
            readImagePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (ContextCompat.checkSelfPermission(this, readImagePermission) == PackageManager.PERMISSION_GRANTED) {

            // saveImage reports success as a boolean and leaves the written file in
            // CardImageUtils.savedImage. FileProvider.getUriForFile needs the ".fileprovider"
            // authority to be declared, and the file to lie in its configured paths, or it throws
            // IllegalArgumentException.
            if (CardImageUtils.saveImage(CardImageUtils.viewToBitmap(cardView), this)) {
                Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", CardImageUtils.savedImage);
                LogUtils.log("imageshare","::"+imageUri);
                LogUtils.log("imageshare","::"+CardImageUtils.savedImage.toString());
                CardImageUtils.shareImage(imageUri, this);
            } else {
                Toast.makeText(this, "Some Issue", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.getApplicationContext(), "Please Provide Storage permision \uD83D\uDD75\uD83D\uDD75\uD83D\uDD75", Toast.LENGTH_SHORT).show();
            // FLAG_ACTIVITY_NEW_TASK is needed because the settings screen is started from the
            // application context, not from an activity.
            Intent settingsIntent = new Intent();
            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            settingsIntent.setData(Uri.fromParts("package", this.getApplicationContext().getPackageName(), null));
            this.getApplicationContext().startActivity(settingsIntent);
        }
    }




    /**
     * Shows the quiz result passed in the intent
     */

    void getQuesResult() {

        Intent i = getIntent();
        // The rightAns and wrongAns extras must be numeric strings, or Integer.parseInt throws.
        // For example, "7" and "2" give 9 answered.
        int totalAnswered = Integer.parseInt(i.getStringExtra("rightAns")) + Integer.parseInt(i.getStringExtra("wrongAns"));

        tv_total_right.setText(totalAnswered + "");
        tv_total_wrong.setText("Wrong attemp ans "+i.getStringExtra("wrongAns"));
        // Score is right × 10 over quiz_question × 10. For example, 7 right out of 10 questions
        // shows "70|100".
        tv_total_que.setText(Integer.parseInt(i.getStringExtra("rightAns"))*10 + "|" + Integer.parseInt(getResources().getString(R.string.quiz_question))*10);

        QuizLogger.log("Action : " + i.getStringExtra("action_activity"));

        tv_total_skip_que.setText(i.getStringExtra("skipQus") + "");


    }


}
