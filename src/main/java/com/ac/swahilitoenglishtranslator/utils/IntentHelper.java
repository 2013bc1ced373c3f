/*
 * Launches system intents from the wrapped Context: store pages, the privacy policy, share and
 * suggestion choosers, and a clipboard copy. None of the methods catch ActivityNotFoundException,
 * so if no app handles a view intent, startActivity throws.
 */
package com.ac.swahilitoenglishtranslator.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ac.swahilitoenglishtranslator.R;

import app.network.ConnectionHelper;

public class IntentHelper {

    Context context;

    public IntentHelper(Context context) {
        this.context = context;
    }

    public void openMoreAppsPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExamplePublisher"));
        context.startActivity(intent);
    }

    public void openDeveloperPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SamplePublisher"));
        context.startActivity(intent);
    }

    /**
     * The address comes from the privacy_policy_url string resource, so it can change without
     * touching this code.
     */
    public void openPrivacyPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url)));
        context.startActivity(intent);
    }

    public void shareApp() {
        // Sharing is offered only when ConnectionHelper reports a connection; otherwise a long
        // toast is shown and nothing is launched.
        if (ConnectionHelper.isConnected(context)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // These flags go on the shared intent itself, not on the chooser that wraps it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // The message ends with a store details address that takes the running package name as
            // its id parameter.
            intent.putExtra(Intent.EXTRA_TEXT, "Hey Guys, I Recommanded This Offline Dictionary and Online Translator Both in one. " +
                    "It's Have Lot's Of Word Collection -\n" +
                    " =>  Share Words \n" +
                    " =>  Copy Words \n" +
                    " =>  Translate text, word or sentence \n " + Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()).toString());
            intent.putExtra(Intent.EXTRA_SUBJECT, "Swahili to English Translator");
            context.startActivity(Intent.createChooser(intent, "Share To.."));
        } else {
            Toast.makeText(context, "No netowk Connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the store page of the running package.
     */
    public void rateApp() {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }

    /**
     * Sets only a subject naming the app; no recipient or body is filled in, leaving both to the
     * chosen app.
     */
    public void sendSuggestion() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Suggestion for " + context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(intent, "Send Suggestion.."));
    }

    public void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "Share To.."));
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current primary clip with the text, under the label "word".
        clipboard.setPrimaryClip(ClipData.newPlainText("word", text));
    }
}
