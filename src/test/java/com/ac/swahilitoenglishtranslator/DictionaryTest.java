/*
 * Robolectric tests that drive the dictionary screens, the boot receiver and the daily alarm, and
 * check what they show and start against direct DatabaseHelper queries. setUp runs the androidx
 * startup provider and grants POST_NOTIFICATIONS so a notification can be posted. Each test builds
 * the activities it needs, clicks their views, and reads started intents from the activity
 * shadows; database writes such as the favourite flag persist between helper instances within a
 * test. The last tests call searchWords and the WordListAdapter filter directly, with filterCount
 * waiting on the looper for the asynchronous filter result.
 */
package com.ac.swahilitoenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.ac.swahilitoenglishtranslator.model.ListItem;
import com.ac.swahilitoenglishtranslator.ui.FavouritListActivity;
import com.ac.swahilitoenglishtranslator.ui.SwahiliDetailActivity;
import com.ac.swahilitoenglishtranslator.ui.SwahiliMainActivity_New;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import adapter.WordListAdapter;
import database.DatabaseHelper;

/**
 * Dictionary: search on the main screen, word detail, favourites, the fact's share button and the
 * daily word notifications, with the database and filter rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    private Application app;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.ac.swahilitoenglishtranslator.androidx-startup");
        app = RuntimeEnvironment.getApplication();
        // Granted up front so posting the daily notification is not blocked by a missing
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void searchListsWordsByTheirFirstLettersAndOpensTheTappedWord() {
        SwahiliMainActivity_New main = Robolectric.buildActivity(SwahiliMainActivity_New.class).setup().get();
        EditText search = main.findViewById(R.id.searchEdt);
        ListView list = main.findViewById(R.id.wordList);
        View clear = main.findViewById(R.id.ic_clear);
        String word = ((TextView) main.findViewById(R.id.selected_word_txt)).getText().toString();
        // Two upper-case letters of the shown word form a prefix that matches at least that word,
        // and the upper case checks that the search ignores case; the word needs at least two
        // characters.
        String prefix = word.substring(0, 2).toUpperCase(Locale.ROOT);

        search.setText(prefix);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> expected = new ArrayList<>();
        // The expected list is built by filtering every word in Java, in getAllItems() order, as
        // an independent check on the SQL prefix search.
        for (ListItem item : new DatabaseHelper(app).getAllItems()) {
            if (item.EnglishWord.toUpperCase(Locale.ROOT).startsWith(prefix)) {
                expected.add(item.EnglishWord);
            }
        }
        assertEquals(expected, englishWords(((WordListAdapter) list.getAdapter()).items));
        assertEquals(View.VISIBLE, main.findViewById(R.id.listLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.scrollview_selection).getVisibility());

        // The shown word is in its own prefix list, so row is a valid position.
        int row = expected.indexOf(word);
        shadowOf(list).performItemClick(row);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SwahiliDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen receives the whole ListItem as the serializable extra "word".
        assertEquals(word, ((ListItem) opened.getSerializableExtra("word")).EnglishWord);

        // Clearing empties the box, hides the clear icon and switches back from the result list to
        // the main scroll view.
        clear.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.listLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.scrollview_selection).getVisibility());

        // the microphone asks the recogniser, whose answer goes into the box and searches
        main.findViewById(R.id.ic_mike).performClick();
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        Intent answer = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList(word, "other")));
        // Two results are returned, and only the first must end up in the search box.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, answer);
        assertEquals(word, search.getText().toString());
        assertTrue(englishWords(((WordListAdapter) list.getAdapter()).items).contains(word));
    }

    @Test
    public void detailShowsCopiesSharesAndMarksAFavouriteThatTheFavouritesListOpens() {
        // "hello" sorts before any longer word starting with it, so it is the first hit.
        ListItem hello = new DatabaseHelper(app).searchWords("hello").get(0);
        Intent intent = new Intent(app, SwahiliDetailActivity.class).putExtra("word", hello);
        SwahiliDetailActivity detail = Robolectric.buildActivity(SwahiliDetailActivity.class, intent).setup().get();
        assertEquals("hello", ((TextView) detail.findViewById(R.id.selectedWordTxt)).getText().toString());
        assertEquals(hello.SwahiliWord, ((TextView) detail.findViewById(R.id.langDetailsWordTxt)).getText().toString());

        detail.findViewById(R.id.voice_img).performClick();
        assertEquals("hello", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        detail.findViewById(R.id.copy_img).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the English word, then " => ", then the Swahili meaning.
        assertEquals("hello => " + hello.SwahiliWord, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.findViewById(R.id.share_img).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // Only the end of the shared text is fixed; whatever comes before the newline is not
        // checked.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhello => " + hello.SwahiliWord));

        CheckBox favourite = detail.findViewById(R.id.fav_img);
        assertFalse(favourite.isChecked());
        favourite.performClick();
        // A fresh helper reads the stored flag, showing that the click wrote to the database and
        // not only to the checkbox.
        assertEquals("1", new DatabaseHelper(app).searchWords("hello").get(0).Fav);

        FavouritListActivity favourites = Robolectric.buildActivity(FavouritListActivity.class).setup().get();
        ListView favList = favourites.findViewById(R.id.favlist);
        // Only hello has been marked, so the favourites list holds that single word.
        assertEquals(Arrays.asList("hello"), englishWords(((WordListAdapter) favList.getAdapter()).items));
        shadowOf(favList).performItemClick(0);
        Intent opened = shadowOf(favourites).getNextStartedActivity();
        assertEquals(SwahiliDetailActivity.class.getName(), opened.getComponent().getClassName());

        // opened from the favourites the box is ticked; a tap clears the flag again
        SwahiliDetailActivity again = Robolectric.buildActivity(SwahiliDetailActivity.class, opened).setup().get();
        favourite = again.findViewById(R.id.fav_img);
        assertTrue(favourite.isChecked());
        favourite.performClick();
        assertEquals("0", new DatabaseHelper(app).searchWords("hello").get(0).Fav);
        // Unmarking stores "0", and getFavouriteList() matches only "1", so the list is empty
        // again.
        assertTrue(new DatabaseHelper(app).getFavouriteList().isEmpty());
    }

    @Test
    public void factShareSendsTheShownFact() {
        SwahiliMainActivity_New main = Robolectric.buildActivity(SwahiliMainActivity_New.class).setup().get();
        String fact = ((TextView) main.findViewById(R.id.todayFacts)).getText().toString();

        main.findViewById(R.id.txtSharefact).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(fact, shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rebootSetsTheDailyAlarmWhoseBroadcastPostsItsWords() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No alarm exists until the boot broadcast arrives.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // One repeating alarm is set, with a one-day interval.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The alarm's PendingIntent carries the day's word under the extra "wod", written as
        // "english : swahili".
        String words = shadowOf(alarm.operation).getSavedIntent().getStringExtra("wod");
        // Split at the first " : " so the English part can be looked up on its own.
        String english = words.substring(0, words.indexOf(" : "));
        assertEquals(english + " : " + new DatabaseHelper(app).searchWords(english).get(0).SwahiliWord, words);
        // Nothing is posted until the alarm fires.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // Sending the PendingIntent delivers the broadcast the alarm would send, and its receiver
        // must post one notification whose text is exactly the saved words.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(words, posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void prefixSearchIgnoresCaseAndMatchesOnlyTheStart() {
        DatabaseHelper db = new DatabaseHelper(app);
        // "teacher", "mother" and "father" hold "he" but do not start with it
        assertEquals(Arrays.asList("head", "heart", "hello", "help"), englishWords(db.searchWords("He")));
        assertEquals(englishWords(db.searchWords("He")), englishWords(db.searchWords("hE")));
        // Spaces belong to the prefix, so "THANK Y" matches only the phrase "thank you".
        assertEquals(Arrays.asList("thank you"), englishWords(db.searchWords("THANK Y")));
        assertTrue(db.searchWords("hex").isEmpty());
        // % is matched literally, not as a wildcard, because the query uses instr and not LIKE.
        assertTrue(db.searchWords("%e").isEmpty());
    }

    @Test
    public void bundledDatabaseIsCopiedOnlyOnFirstUseSoFavouritesStay() throws Exception {
        File file = app.getDatabasePath("dictionary.db");
        DatabaseHelper db = new DatabaseHelper(app);
        // The first call copies the asset, and the favourite written next changes that copied
        // file.
        db.createDataBase();
        assertTrue(file.exists());
        ListItem water = db.searchWords("water").get(0);
        db.updateFavorite(new ListItem(water.EnglishWord, water.SwahiliWord, water.WordId, "1"));
        // Closing drops the open connection so the next helper opens the file anew.
        db.close();

        DatabaseHelper next = new DatabaseHelper(app);
        // The file already exists, so this returns without copying and the favourite survives.
        next.createDataBase();
        next.openDataBase();
        assertEquals("1", next.searchWords("water").get(0).Fav);
        assertEquals(Arrays.asList("water"), englishWords(next.getFavouriteList()));
    }

    @Test
    public void wordListFilterMatchesTheEnglishPrefixButLeavesTheListAsIs() throws Exception {
        List<ListItem> items = Arrays.asList(new ListItem("Hello", "jambo", "1", "0"),
                new ListItem("help", "msaada", "2", "0"), new ListItem("teacher", "mwalimu", "3", "0"));
        WordListAdapter adapter = new WordListAdapter(items, app);

        // "Hello" and "help" start with "he" when case is ignored, while "teacher" only contains
        // it.
        assertEquals(2, filterCount(adapter, "hE"));
        // "each" sits inside "teacher" but starts no word, so nothing matches.
        assertEquals(0, filterCount(adapter, "each"));
        // An empty prefix matches every word.
        assertEquals(3, filterCount(adapter, ""));
        // publishResults only notifies: the adapter keeps showing every word
        assertEquals(3, adapter.getCount());
    }

    /** Runs the adapter's filter as a ListView does and returns the count it reports. */
    private static int filterCount(WordListAdapter adapter, String text) throws InterruptedException {
        // -2 marks that no result has come yet; it differs from any count the listener can report,
        // including -1 for null results.
        int[] count = {-2};
        // The filter works on a background thread and reports on the main looper, so the listener
        // fires only while the looper is idled below.
        adapter.getFilter().filter(text, result -> count[0] = result);
        // Waits up to 200 rounds of 25 ms, about five seconds, before giving up and returning -2.
        for (int i = 0; i < 200 && count[0] == -2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return count[0];
    }

    private static List<String> englishWords(List<ListItem> items) {
        List<String> words = new ArrayList<>();
        for (ListItem item : items) {
            words.add(item.EnglishWord);
        }
        return words;
    }
}
