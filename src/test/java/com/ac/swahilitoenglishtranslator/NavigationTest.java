/*
 * Drives the app's navigation controls under Robolectric and checks where each one leads: drawer
 * items, bottom-bar items, home cards and rows, settings rows, toolbar menu items and the
 * back-press exit dialog. Each test taps or selects a control, reads the next started intent from
 * the activity's shadow and reduces it to one string with describe. Expectations are therefore
 * plain strings: a class name, an action followed by its data, or a chooser's inner action. A null
 * expectation means the control starts nothing. The store and privacy strings depend on the
 * running package and a resource, so setUp builds them fresh before each test.
 */
package com.ac.swahilitoenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.startup.InitializationProvider;

import com.ac.swahilitoenglishtranslator.model.ListItem;
import com.ac.swahilitoenglishtranslator.ui.ConversationActivity;
import com.ac.swahilitoenglishtranslator.ui.FavouritListActivity;
import com.ac.swahilitoenglishtranslator.ui.InspireActivity;
import com.ac.swahilitoenglishtranslator.ui.LearnIdiomsPhrasesList;
import com.ac.swahilitoenglishtranslator.ui.LearnSpellActivity;
import com.ac.swahilitoenglishtranslator.ui.MissingWordActivity;
import com.ac.swahilitoenglishtranslator.ui.PronounceActivity;
import com.ac.swahilitoenglishtranslator.ui.QuizActivity;
import com.ac.swahilitoenglishtranslator.ui.SentencesActivity;
import com.ac.swahilitoenglishtranslator.ui.SettingActivity;
import com.ac.swahilitoenglishtranslator.ui.SwahiliDetailActivity;
import com.ac.swahilitoenglishtranslator.ui.SwahiliMainActivity_New;
import com.ac.swahilitoenglishtranslator.ui.SwahiliOnlineTranslatorActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Navigation: drawer, bottom bar, home cards, settings rows, option menus and the exit dialog.
 * Each started intent is compared as described by {@link #describe}.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Prefix of describe's output for an intent with no component: the action, a space, then the
     * data string.
     */
    private static final String VIEW = Intent.ACTION_VIEW + " ";
    /**
     * What describe returns for a chooser wrapping a send intent; the shared text is checked
     * separately where it matters.
     */
    private static final String SHARE = "chooser " + Intent.ACTION_SEND;
    /**
     * Two different developer-page view intents: on the favourites screen, dev1 gives DEVELOPER
     * and dev2 gives MORE_APPS, and the home and settings rows give MORE_APPS.
     */
    private static final String MORE_APPS = VIEW + "https://play.google.com/store/apps/developer?id=ExamplePublisher";
    private static final String DEVELOPER = VIEW + "https://play.google.com/store/apps/developer?id=SamplePublisher";

    private Application app;
    /**
     * Store page of this package, built in setUp because the package name comes from the running
     * application.
     */
    private String store;
    /**
     * View intent for the address held in the privacy_policy_url string resource.
     */
    private String privacy;

    @Before
    public void setUp() {
        // Registers the androidx startup provider under the app's authority, so the initializers
        // it runs from the manifest have run before any activity is built.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.ac.swahilitoenglishtranslator.androidx-startup");
        app = RuntimeEnvironment.getApplication();
        // Granted up front so that screens checking this permission find it already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        store = VIEW + "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        privacy = VIEW + app.getString(R.string.privacy_policy_url);
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // listeners are in place.
        SwahiliMainActivity_New main = Robolectric.buildActivity(SwahiliMainActivity_New.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Each row pairs a drawer menu id with the expected describe string; the voice item's null
        // means it starts no activity.
        Object[][] items = {
                {R.id.nav_favourite, FavouritListActivity.class.getName()},
                {R.id.nav_trasnlate, SwahiliOnlineTranslatorActivity.class.getName()},
                {R.id.nav_phrases, LearnIdiomsPhrasesList.class.getName()},
                {R.id.nav_quote, InspireActivity.class.getName()},
                {R.id.nav_conversation, ConversationActivity.class.getName()},
                {R.id.nav_games, QuizActivity.class.getName()},
                {R.id.nav_missing_word, MissingWordActivity.class.getName()},
                {R.id.nav_setting, SettingActivity.class.getName()},
                {R.id.nav_share, SHARE},
                {R.id.nav_rate, store},
                {R.id.nav_voice, null},
        };
        // The drawer is reopened for every item, because each selection is expected to close it
        // again.
        for (Object[] item : items) {
            // the toggle's button on the toolbar opens the drawer
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                // Every ImageButton child is clicked, not only the first one found.
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
            // Without settling, the open slide never advances, and isDrawerOpen would still report
            // the drawer as closed.
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));

            // performIdentifierAction reaches the NavigationView's selection listener just as a
            // tap on the item would.
            navigation.getMenu().performIdentifierAction((Integer) item[0], 0);
            settle(drawer);
            // getNextStartedActivity removes the intent it returns, so each pass sees only what
            // its own item started.
            assertEquals(item[1], describe(shadowOf(main).getNextStartedActivity()));
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void bottomBarItemsOpenTheirScreens() {
        SwahiliMainActivity_New main = Robolectric.buildActivity(SwahiliMainActivity_New.class).setup().get();
        // The home item maps to null: choosing it on the main screen starts nothing.
        Object[][] items = {
                {R.id.action_translate, SwahiliOnlineTranslatorActivity.class.getName()},
                {R.id.action_idioms_phrases, SentencesActivity.class.getName()},
                {R.id.action_setting, SettingActivity.class.getName()},
                {R.id.action_home, null},
        };
        for (Object[] item : items) {
            assertEquals(item[1], click(main, (Integer) item[0]));
        }
    }

    @Test
    public void homeCardsAndRowsOpenTheirScreensOrAct() {
        SwahiliMainActivity_New main = Robolectric.buildActivity(SwahiliMainActivity_New.class).setup().get();
        // The voice card expects a speech-recognition intent with no data, so describe gives its
        // action followed by the word null.
        Object[][] cards = {
                {R.id.trasnlatecard, SwahiliOnlineTranslatorActivity.class.getName()},
                {R.id.favcard, FavouritListActivity.class.getName()},
                {R.id.learnconversation, ConversationActivity.class.getName()},
                {R.id.idimsphrasescard, LearnIdiomsPhrasesList.class.getName()},
                {R.id.explorewordcard, LearnSpellActivity.class.getName()},
                {R.id.cardPronounces, PronounceActivity.class.getName()},
                {R.id.quotecard, InspireActivity.class.getName()},
                {R.id.cardGames, QuizActivity.class.getName()},
                {R.id.cardMissingWord, MissingWordActivity.class.getName()},
                {R.id.settingcard, SettingActivity.class.getName()},
                {R.id.voicecard, RecognizerIntent.ACTION_RECOGNIZE_SPEECH + " null"},
                {R.id.txtQuoteShare, SHARE},
                {R.id.shrcrd, SHARE},
                {R.id.rtecrd, store},
                {R.id.mracrd, MORE_APPS},
                {R.id.sharell, SHARE},
                {R.id.ratell, store},
                {R.id.moreappll, MORE_APPS},
                {R.id.privacyll, privacy},
        };
        for (Object[] card : cards) {
            assertEquals(card[1], click(main, (Integer) card[0]));
        }
        // the cards that have no handler are not shown
        for (int id : new int[] {R.id.idimcrd, R.id.phracrd, R.id.snscrd}) {
            // These three cards are expected to be hidden rather than merely unclickable.
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void settingsRowsOpenTheirScreensOrAct() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Rows are clicked in order on one SettingActivity; each click's intent is consumed before
        // the next row.
        Object[][] rows = {
                {R.id.spellquizll, QuizActivity.class.getName()},
                {R.id.missingwordll, MissingWordActivity.class.getName()},
                {R.id.translatell, SwahiliOnlineTranslatorActivity.class.getName()},
                {R.id.idiomsll, LearnIdiomsPhrasesList.class.getName()},
                {R.id.conversionll, ConversationActivity.class.getName()},
                {R.id.pronouncell, PronounceActivity.class.getName()},
                {R.id.privacyll, privacy},
                {R.id.ratell, store},
                {R.id.moreappll, MORE_APPS},
                {R.id.sharell, SHARE},
        };
        for (Object[] row : rows) {
            assertEquals(row[1], click(settings, (Integer) row[0]));
        }
        // the dictionary row returns to the main screen below
        assertFalse(settings.isFinishing());
        // The dictionary row starts no new activity; it finishes settings instead.
        assertNull(click(settings, R.id.dictionaryll));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void menuItemsSendTheIntentsTheyName() {
        // The detail screen receives this item as its "word" extra.
        ListItem word = new ListItem("water", "maji", "1", "0");
        SwahiliDetailActivity detail = Robolectric.buildActivity(SwahiliDetailActivity.class,
                new Intent(app, SwahiliDetailActivity.class).putExtra("word", word)).setup().get();
        // Runs anything the screen posted during setup before its toolbar menu is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MORE_APPS, describe(chooseMenuItem(detail, R.id.action_more_apps)));
        assertEquals(store, describe(chooseMenuItem(detail, R.id.action_rate_app)));
        // Suggestion and share both arrive as choosers, so their subject and text are read from
        // the inner send intent.
        Intent suggestion = chooseMenuItem(detail, R.id.action_suggestion);
        assertEquals(SHARE, describe(suggestion));
        // The subject sits on the inner send intent, which the chooser carries under EXTRA_INTENT.
        assertEquals("Suggestion for " + app.getString(R.string.app_name),
                ((Intent) suggestion.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));
        Intent share = chooseMenuItem(detail, R.id.action_share_app);
        assertEquals(SHARE, describe(share));
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Only the end of the text is checked, so the wording before the store link may change;
        // the text doubles as the failure message.
        assertTrue(text, text.endsWith("play.google.com/store/apps/details?id=" + app.getPackageName()));

        FavouritListActivity favourites = Robolectric.buildActivity(FavouritListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DEVELOPER, describe(chooseMenuItem(favourites, R.id.action_dev1)));
        assertEquals(MORE_APPS, describe(chooseMenuItem(favourites, R.id.action_dev2)));
        assertEquals(privacy, describe(chooseMenuItem(favourites, R.id.action_privacy)));

        // the quotes screen shows its menu in the window's action bar
        InspireActivity inspire = Robolectric.buildActivity(InspireActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // This screen's menu is looked up on appcompat's action-bar view instead of R.id.toolbar.
        assertTrue(inspire.getSupportActionBar().isShowing());
        // Passes appcompat's action_bar id, since that is the Toolbar holding this screen's menu.
        assertEquals(store, describe(chooseMenuItem(inspire, androidx.appcompat.R.id.action_bar, R.id.action_rate_app)));

        // offline, sharing the app only tells so
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Favourites was built while online, so the connection is checked when the item is chosen,
        // and it now starts nothing.
        assertNull(chooseMenuItem(favourites, R.id.action_share));
        assertEquals("No netowk Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClearsTheSearchThenShowsTheExitDialog() {
        // The search field and the exit dialog share the back button, and the order of presses
        // decides which one reacts.
        SwahiliMainActivity_New main = Robolectric.buildActivity(SwahiliMainActivity_New.class).setup().get();
        EditText search = main.findViewById(R.id.searchEdt);
        // Any non-empty text makes the first back press clear the search instead of opening the
        // dialog.
        search.setText("he");

        main.onBackPressed();
        assertEquals("", search.getText().toString());
        // No dialog yet: clearing the search used up the first back press.
        assertNull(ShadowDialog.getLatestDialog());

        main.onBackPressed();
        // The dialog reference kept here is reused after cancel, so later presses must show the
        // same instance.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvCancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A third press shows the same dialog object again, which is why the saved reference still
        // reports showing.
        main.onBackPressed();
        assertTrue(dialog.isShowing());
        // Rate starts the store intent, and the exit button in the same dialog stays reachable
        // afterwards.
        dialog.findViewById(R.id.tvRate).performClick();
        assertEquals(store, describe(shadowOf(main).getNextStartedActivity()));
        dialog.findViewById(R.id.tvExitButton).performClick();
        assertTrue(main.isFinishing());
    }

    /** Runs the drawer's slide to its end, frame by frame, as drawing would (the host draws none). */
    private static void settle(DrawerLayout drawer) {
        // 100 frames of 16 ms cover about 1.6 s of looper time; calling computeScroll after each
        // frame advances the slide, which drawing would otherwise do.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // A final idle runs whatever was posted when the slide ended.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the screen's toolbar menu as a tap does; returns the intent it started. */
    private static Intent chooseMenuItem(Activity activity, int id) {
        // Uses R.id.toolbar; screens whose menu sits on another Toolbar use the three-argument
        // form.
        return chooseMenuItem(activity, R.id.toolbar, id);
    }

    /**
     * Fails early on a missing item or an empty title, so a wrong id shows up as an error instead
     * of a null intent.
     */
    private static Intent chooseMenuItem(Activity activity, int toolbarId, int id) {
        Menu menu = ((Toolbar) activity.findViewById(toolbarId)).getMenu();
        assertFalse(menu.findItem(id).getTitle().toString().isEmpty());
        menu.performIdentifierAction(id, 0);
        // Null when the item started nothing, as in the offline share case.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the view and describes the intent it started, null when none. */
    private static String click(Activity activity, int viewId) {
        // The click runs on the view itself, so the view must exist in the activity's current
        // layout.
        activity.findViewById(viewId).performClick();
        // The idle lets handlers that post their startActivity call finish before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return describe(shadowOf(activity).getNextStartedActivity());
    }

    /** The activity class an intent starts, else its action and data; a chooser as its inner action. */
    private static String describe(Intent intent) {
        // Null in, null out, which is how tests express that nothing was started.
        if (intent == null) {
            return null;
        }
        // An explicit component wins over action and data; for example, a SettingActivity intent
        // gives that class name.
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        // A chooser is reduced to its wrapped intent's action, so chooser title and extras do not
        // affect the match.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            return "chooser " + ((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction();
        }
        // For example, ACTION_VIEW with a store address gives that action, a space and the
        // address; an intent with no data gives the action followed by "null".
        return intent.getAction() + " " + intent.getDataString();
    }
}
