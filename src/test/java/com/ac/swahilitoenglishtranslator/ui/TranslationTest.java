/*
 * Runs the online translator, its language picker and the conversation screen against a local HTTP
 * translation server started for each test, so translations travel over a real socket. setUp
 * points the API client's static base URL at the server's port. tearDown stops the server and puts
 * the picker's static language fields back to fixed values, since those statics would otherwise
 * carry one test's choices into the next. Replies arrive asynchronously, so waitFor alternates
 * idling the main looper with short sleeps until the expected text appears.
 */
package com.ac.swahilitoenglishtranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.ac.swahilitoenglishtranslator.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import api.TranslationApiClient;
import server.TranslationServer;

/**
 * The online translator with its language picker, and the conversation screen, both translating
 * through the stand-in translation server.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslationTest {

    /**
     * Started fresh for every test and stopped after it.
     */
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the server's address.
        server = TranslationServer.start(0);
        // baseUrl is a static field, so each test overwrites it with its own server's port.
        TranslationApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServerAndResetLanguages() {
        server.stop(0);
        // These fields are static and survive between tests in one process, so each is reset here,
        // FromLangName included.
        LanguageSelectActivity.Translate = "translate";
        LanguageSelectActivity.FromLang = LanguageSelectActivity.FromLangName = "auto";
        LanguageSelectActivity.ToLang = "sw";
        LanguageSelectActivity.ToLangName = "swahili";
    }

    @Test
    public void translatorPicksLanguagesAndShowsTheSwahiliOfTheText() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SwahiliOnlineTranslatorActivity.class)
                .putExtra("headtranslation", "hello my friend");
        ActivityController<SwahiliOnlineTranslatorActivity> controller =
                Robolectric.buildActivity(SwahiliOnlineTranslatorActivity.class, start).setup();
        SwahiliOnlineTranslatorActivity translator = controller.get();
        EditText source = translator.findViewById(R.id.et_source_text);
        assertEquals("hello my friend", source.getText().toString());

        pickLanguage(translator, R.id.tv_from_language, "from", "engl", "English");
        pickLanguage(translator, R.id.tv_to_language, "to", "swah", "Swahili");
        assertEquals("en", LanguageSelectActivity.FromLang);
        assertEquals("sw", LanguageSelectActivity.ToLang);
        // The labels are checked only after this stop and restart cycle, the same path the screen
        // takes when returning from the picker.
        controller.pause().stop().restart().start().resume();
        assertEquals("English", ((TextView) translator.findViewById(R.id.tv_from_language)).getText().toString());
        assertEquals("Swahili", ((TextView) translator.findViewById(R.id.tv_to_language)).getText().toString());

        TextView translated = translator.findViewById(R.id.tv_translated_text);
        translator.findViewById(R.id.btn_translate).performClick();
        // The translated text starts empty, so any text appearing means the reply has arrived.
        waitFor(() -> translated.getText().length() > 0);
        assertEquals("habari yangu rafiki", translated.getText().toString());

        // With empty input the translate button only shows a toast.
        source.setText("");
        translator.findViewById(R.id.btn_translate).performClick();
        assertEquals("Enter text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void conversationTranslatesSavesRestoresAndSpeaksBubbles() {
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        EditText input = chat.findViewById(R.id.edTxt_ChatKeyboard);
        input.setText("good morning my friend");
        // The user's own bubble appears at once, before any reply.
        chat.findViewById(R.id.send_icon).performClick();
        assertEquals(Arrays.asList("good morning my friend"), bubbles(chat));
        // The reply bubble is added once the server answers, making two entries, and the input
        // field is cleared.
        waitFor(() -> chat.chatArrayAdapter.getCount() == 2);
        assertEquals(Arrays.asList("good morning my friend", "habari ya asubuhi yangu rafiki"), bubbles(chat));
        assertEquals("", input.getText().toString());

        input.setText("");
        chat.findViewById(R.id.send_icon).performClick();
        assertEquals("Enter text", ShadowToast.getTextOfLatestToast());

        // A new activity shows the same two bubbles, so the conversation is saved and read back
        // when the screen is created.
        ConversationActivity reopened = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        assertEquals(Arrays.asList("good morning my friend", "habari ya asubuhi yangu rafiki"), bubbles(reopened));
        assertEquals(View.GONE, reopened.findViewById(R.id.tv_empty_text).getVisibility());
        // The shadow text-to-speech engine must have Swahili registered as available before a
        // bubble is tapped.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("sw"));
        ListView list = reopened.findViewById(R.id.chatListView);
        // Position 1 is the translated reply, whose text is then expected to be spoken.
        shadowOf(list).performItemClick(1);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("habari ya asubuhi yangu rafiki", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void conversationOfflineShowsItsDialogAndTakesNoInput() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network before the screen is built, so its offline handling runs during setup.
        shadowOf(cm).setActiveNetworkInfo(null);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.btnNo) != null && dialog.findViewById(R.id.btnOk) != null);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.txt_OfflineMsg).getVisibility());
        // No adapter is attached while offline, so the list holds no messages.
        assertNull(((ListView) chat.findViewById(R.id.chatListView)).getAdapter());
    }

    @Test
    public void translatedTextIsTheFirstEntryOfTheNestedArray() {
        // For example, the first string of the first inner array of the first array is "habari";
        // an object or a flat array gives an empty string.
        assertEquals("habari", ConversationActivity.getTranslatedText("[[[\"habari\",\"hello\",null,null]],null,\"en\"]"));
        assertEquals("", ConversationActivity.getTranslatedText("{\"error\":\"not found\"}"));
        assertEquals("", ConversationActivity.getTranslatedText("[\"habari\"]"));
    }

    /**
     * Taps a language label, checks the picker it starts, searches it and picks the only match.
     */
    private static void pickLanguage(SwahiliOnlineTranslatorActivity translator, int label, String side,
                                     String search, String language) {
        translator.findViewById(label).performClick();
        Intent pick = shadowOf(translator).getNextStartedActivity();
        assertEquals(LanguageSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The "translate" extra tells the picker which side, "from" or "to", it is choosing for.
        assertEquals(side, pick.getStringExtra("translate"));

        LanguageSelectActivity picker = Robolectric.buildActivity(LanguageSelectActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.language_list);
        // Before any search, the list shows every entry of the key list.
        assertEquals(LanguageSelectActivity.getLanKeyList().size(), list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        // Rows are expected to use the app's own font.
        assertEquals(ResourcesCompat.getFont(picker.getApplicationContext(), R.font.app_font), row.getTypeface());

        ((EditText) picker.findViewById(R.id.language_search)).setText(search);
        // The search text must leave exactly one match; for example, "engl" leaves only English.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(language, list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        // Picking a row finishes the picker, and the choice is left in its static fields.
        assertTrue(picker.isFinishing());
    }

    /**
     * Reads each row's message text by asking the adapter for a view, so the ListView need not
     * have laid out any rows.
     */
    private static List<String> bubbles(ConversationActivity chat) {
        ListView list = chat.findViewById(R.id.chatListView);
        ListAdapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            texts.add(((TextView) row.findViewById(R.id.message)).getText().toString());
        }
        return texts;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds of 25 ms, about five seconds, after which the final assertion fails if
        // the condition still does not hold.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
