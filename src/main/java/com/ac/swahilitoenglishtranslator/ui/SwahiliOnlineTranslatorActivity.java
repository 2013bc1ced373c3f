/*
 * Translates typed text through the translation service, using the language codes held in
 * LanguageSelectActivity's static fields. Tapping a language label opens LanguageSelectActivity
 * and tells it which side to set. onResume then redraws both labels from the same statics, so a
 * new choice shows on return. The translate button trims the input, sends it, and writes the text
 * extracted from the JSON reply into the result view.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.utils.ToastHelper;
import com.google.gson.JsonElement;

import api.TranslationApiClient;
import network.ApiCall;
import network.ApiCallback;
import network.HttpResponse;

/**
 * Translates typed text between the languages picked in LanguageSelectActivity.
 */
public class SwahiliOnlineTranslatorActivity extends AppCompatActivity {

    EditText sourceText;
    TextView fromLanguage, toLanguage, translatedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_translator);
        sourceText = findViewById(R.id.et_source_text);
        fromLanguage = findViewById(R.id.tv_from_language);
        toLanguage = findViewById(R.id.tv_to_language);
        translatedText = findViewById(R.id.tv_translated_text);
        // A caller may pass starting text as the headtranslation extra; without it the field
        // starts empty.
        if (getIntent().getStringExtra("headtranslation") != null) {
            sourceText.setText(getIntent().getStringExtra("headtranslation"));
        }
        fromLanguage.setOnClickListener(v -> pickLanguage("from"));
        toLanguage.setOnClickListener(v -> pickLanguage("to"));
        findViewById(R.id.btn_translate).setOnClickListener(v -> translate());
        findViewById(R.id.iv_translator_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate and again on return from the picker, so the labels follow the
        // latest choice.
        fromLanguage.setText(LanguageSelectActivity.FromLangName);
        toLanguage.setText(LanguageSelectActivity.ToLangName);
    }

    void pickLanguage(String side) {
        startActivity(new Intent(this, LanguageSelectActivity.class).putExtra("translate", side));
    }

    void translate() {
        String text = sourceText.getText().toString().trim();
        // Input made only of whitespace becomes empty after trim and is refused before any request
        // is made.
        if (text.isEmpty()) {
            ToastHelper.showToast(this, "Enter text");
            return;
        }
        // The codes are read when the button is tapped, so a language picked after typing is still
        // used.
        TranslationApiClient.getService().translate(LanguageSelectActivity.FromLang, LanguageSelectActivity.ToLang, text)
                .enqueue(new ApiCallback<JsonElement>() {
                    @Override
                    public void onResponse(ApiCall<JsonElement> call, HttpResponse<JsonElement> response) {
                        // The reply element is turned back into its JSON text, which
                        // ConversationActivity.getTranslatedText reads.
                        translatedText.setText(ConversationActivity.getTranslatedText(response.body().toString()));
                    }

                    @Override
                    public void onFailure(ApiCall<JsonElement> call, Throwable t) {
                        // On failure the previous translation stays in the result view.
                        ToastHelper.showToast(SwahiliOnlineTranslatorActivity.this, "Check Internet ...");
                    }
                });
    }
}
