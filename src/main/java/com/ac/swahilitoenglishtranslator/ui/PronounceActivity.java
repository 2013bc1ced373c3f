/*
 * Lets the user hear typed text spoken, with the accent chosen by a radio group. Both the radio
 * listener and the engine's init callback call setVoiceChanger, which maps the checked button's
 * label to a Locale. The speak button reads the text field, shows it in a toast and speaks it.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;

import java.util.Locale;

/**
 * Lets the user type text and hear it spoken, with the accent picked from a radio group. The
 * engine is created once in onCreate and shut down in onDestroy, so it still speaks after a pause
 * and resume.
 */
public class PronounceActivity extends AppCompatActivity {
    RadioGroup  radioGroup;
    TextToSpeech tts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_voice);
        final EditText editText = findViewById(R.id.et_input);
        radioGroup = (RadioGroup) findViewById(R.id.radioGp);
      FrameLayout  nativeAdContainer= findViewById(R.id.nv_pron);
        AllInOneAdsUtils adsUtils = new AllInOneAdsUtils(this);
        adsUtils.showNativeAd(nativeAdContainer);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                setVoiceChanger();
            }
        });

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The language is applied only when init did not report ERROR, so the accent
                // chosen before the engine was ready takes effect here.
                if (status != TextToSpeech.ERROR){
                    setVoiceChanger();
                }
            }
        });


        findViewById(R.id.btn_back_convt_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.btn_speak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toSpeak = editText.getText().toString();
                Toast.makeText(getApplicationContext(), toSpeak,Toast.LENGTH_SHORT).show();
                // QUEUE_FLUSH drops any speech still playing or queued, so a second tap restarts
                // speech instead of adding it to the queue.
                tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }
        });

    }

    /**
     * Stops and releases the text-to-speech engine when destroyed
     */

    @Override
    public void onDestroy() {
        if(tts != null){
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Sets the speech language from the selected radio button
     */

    void setVoiceChanger(){
        if(tts == null){
            return;
        }

        int selectedId= radioGroup.getCheckedRadioButtonId();
        // A button must be checked. With none checked the id is -1, the lookup returns null and
        // the next line throws.
        RadioButton radioButton=(RadioButton)findViewById(selectedId);
        // Labels are compared ignoring case, so "uk" and "UK" both pick Locale.UK. Any other
        // label, for example "USA", falls through to Locale.US.
        if(radioButton.getText().toString().compareToIgnoreCase("CANADA")==0)
            tts.setLanguage(Locale.CANADA);
        else if(radioButton.getText().toString().compareToIgnoreCase("UK")==0)
            tts.setLanguage(Locale.UK);
        else if(radioButton.getText().toString().compareToIgnoreCase("FRANCE")==0)
            tts.setLanguage(Locale.FRANCE);
        else
            tts.setLanguage(Locale.US);
    }


}
