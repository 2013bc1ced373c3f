/*
 * Drives the app's learning screens under Robolectric and checks what they show against
 * DatabaseHelper's own queries and the bundled quote asset. The screens covered are the learn
 * menu, idiom groups and idioms, phrase categories and phrases, the sentences fragment, the
 * word-card pager, the pronounce screen, the inspire screen, and the list adapters' filters. Row
 * actions are judged by what they leave behind: the share chooser intent, the clipboard, and the
 * text and language given to the text-to-speech shadow. For the three list screens whose rows
 * speak, assertRowsShareOneEngineShutWithTheScreen also checks that rebuilding a row makes no new
 * engine and that destroying the screen shuts the engine down. nextStarted takes started intents
 * off the application's queue one at a time, so each click is followed by reading its own intent.
 */
package com.ac.swahilitoenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ac.swahilitoenglishtranslator.model.IdiomsDetailItem;
import com.ac.swahilitoenglishtranslator.model.ListItem;
import com.ac.swahilitoenglishtranslator.model.PharsesDetailItem;
import com.ac.swahilitoenglishtranslator.model.SentenseItem;
import com.ac.swahilitoenglishtranslator.ui.IdiomsDetailActivity;
import com.ac.swahilitoenglishtranslator.ui.IdiomsListActivity;
import com.ac.swahilitoenglishtranslator.ui.InspireActivity;
import com.ac.swahilitoenglishtranslator.ui.LearnIdiomsPhrasesList;
import com.ac.swahilitoenglishtranslator.ui.LearnSpellActivity;
import com.ac.swahilitoenglishtranslator.ui.PharsesDetailActivity;
import com.ac.swahilitoenglishtranslator.ui.PharsesListActivity;
import com.ac.swahilitoenglishtranslator.ui.PronounceActivity;
import com.ac.swahilitoenglishtranslator.ui.SentencesActivity;
import com.ac.swahilitoenglishtranslator.utils.AppConfig;
import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import adapter.IdiomsAdapter;
import adapter.PhraseDetailAdapter;
import adapter.SentenceAdapter;
import adapter.WordListAdapter;
import database.DatabaseHelper;
import fragment.SentencesFragment;

@RunWith(RobolectricTestRunner.class)
public class LearningScreensTest {

    /**
     * Its shadow records started activities and granted permissions; nextStarted and the inspire
     * test use it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void learnCardsOpenIdiomsPhrasesAndSentences() {
        LearnIdiomsPhrasesList learn = Robolectric.buildActivity(LearnIdiomsPhrasesList.class).setup().get();
        // Each card's intent is read right after its click, so intents pair with cards in click
        // order.
        learn.findViewById(R.id.cardlearnIdioms).performClick();
        assertEquals(IdiomsListActivity.class.getName(), nextStarted().getComponent().getClassName());
        learn.findViewById(R.id.cardPharsesList).performClick();
        assertEquals(PharsesListActivity.class.getName(), nextStarted().getComponent().getClassName());
        learn.findViewById(R.id.cardSentenseList).performClick();
        assertEquals(SentencesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void idiomGroupTitleOpensItsIdiomsWhoseRowsShareAndSpeak() {
        IdiomsListActivity groups = Robolectric.buildActivity(IdiomsListActivity.class).setup().get();
        ListView groupList = groups.findViewById(R.id.idioms_group_list);
        // One group row per entry of getIdiomsList.
        assertEquals(new DatabaseHelper(app).getIdiomsList().size(), groupList.getAdapter().getCount());
        // Row 1 is the second visible child, so at least two groups must be laid out. Here the
        // click goes on the title text, not the row.
        TextView groupTitle = groupList.getChildAt(1).findViewById(R.id.text);
        String group = groupTitle.getText().toString();
        groupTitle.performClick();
        Intent open = nextStarted();
        assertEquals(IdiomsDetailActivity.class.getName(), open.getComponent().getClassName());
        // The title extra carries the tapped group's name. The groupid extra is used below to
        // query the same idioms the screen shows.
        assertEquals(group, open.getStringExtra("title"));

        ActivityController<IdiomsDetailActivity> screen = Robolectric.buildActivity(IdiomsDetailActivity.class, open).setup();
        IdiomsDetailActivity detail = screen.get();
        ListView idioms = detail.findViewById(R.id.favlist);
        List<IdiomsDetailItem> expected = new DatabaseHelper(app).getIdiomsByGroup(open.getStringExtra("groupid"));
        // At least two idioms are needed, since row 1 is read.
        assertTrue(expected.size() > 1);
        assertEquals(expected.size(), idioms.getAdapter().getCount());
        View row = idioms.getChildAt(1);
        String idiom = ((TextView) row.findViewById(R.id.tvAr_Dua)).getText().toString();
        assertEquals(expected.get(1).getIdiom(), idiom);
        assertEquals("Related to " + group, ((TextView) row.findViewById(R.id.tvRelated)).getText().toString());

        row.findViewById(R.id.ivShare).performClick();
        // The shared text holds the idiom at the start of a line after some leading text, followed
        // by the arrow; what follows the arrow is not checked.
        assertTrue(sharedText().contains("\n" + idiom + " => "));
        row.findViewById(R.id.ivSpeak).performClick();
        assertEquals(idiom, lastSpoken().getLastSpokenText());
        assertRowsShareOneEngineShutWithTheScreen(idioms, screen);
    }

    @Test
    public void phraseCategoryRowOpensItsPhrasesWhoseRowsShareAndSpeak() {
        PharsesListActivity categories = Robolectric.buildActivity(PharsesListActivity.class).setup().get();
        ListView categoryList = categories.findViewById(R.id.grouplist);
        assertEquals(new DatabaseHelper(app).getPharsesList().size(), categoryList.getAdapter().getCount());
        View categoryRow = categoryList.getChildAt(1);
        String label = ((TextView) categoryRow.findViewById(R.id.category_id)).getText().toString();
        // Here the whole category row takes the click, unlike the idiom groups' title text.
        categoryRow.performClick();
        Intent open = nextStarted();
        assertEquals(PharsesDetailActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<PharsesDetailActivity> screen = Robolectric.buildActivity(PharsesDetailActivity.class, open).setup();
        PharsesDetailActivity detail = screen.get();
        ListView phrases = detail.findViewById(R.id.favlist);
        // The expected phrases come from the groupid extra that the category row put on the
        // intent.
        List<PharsesDetailItem> expected = new DatabaseHelper(app).getPharsesDetail(open.getStringExtra("groupid"));
        assertTrue(expected.size() > 1);
        assertEquals(expected.size(), phrases.getAdapter().getCount());
        View row = phrases.getChildAt(1);
        String english = ((TextView) row.findViewById(R.id.tvEnglish)).getText().toString();
        String swahili = ((TextView) row.findViewById(R.id.tvSwahiliText)).getText().toString();
        assertEquals(expected.get(1).getEnglish(), english);
        assertEquals(expected.get(1).getSwahili(), swahili);
        assertEquals("Related to " + label, ((TextView) row.findViewById(R.id.tv_related)).getText().toString());

        row.findViewById(R.id.iShare).performClick();
        // Phrase shares end with the pair on its own line, as english => swahili; sound then reads
        // the English side.
        assertTrue(sharedText().endsWith("\n" + english + " => " + swahili));
        row.findViewById(R.id.iSound).performClick();
        assertEquals(english, lastSpoken().getLastSpokenText());
        assertRowsShareOneEngineShutWithTheScreen(phrases, screen);
    }

    @Test
    public void sentencesFragmentListsSentencesWhoseRowsCopyShareAndSpeak() {
        ActivityController<SentencesActivity> controller = Robolectric.buildActivity(SentencesActivity.class).setup();
        SentencesActivity screen = controller.get();
        // The sentence list lives in SentencesFragment inside the container. It can be found
        // through the activity because setup has already attached the fragment.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SentencesFragment);
        ListView sentences = screen.findViewById(R.id.sentenceList);
        List<SentenseItem> expected = new DatabaseHelper(app).getSentences();
        assertEquals(expected.size(), sentences.getAdapter().getCount());
        View row = sentences.getChildAt(1);
        String word = ((TextView) row.findViewById(R.id.tvWord)).getText().toString();
        String meaning = ((TextView) row.findViewById(R.id.tvWordDefText)).getText().toString();
        assertEquals(expected.get(1).word, word);
        assertEquals(expected.get(1).meaning, meaning);
        assertEquals(expected.get(1).example, ((TextView) row.findViewById(R.id.tv_word_exm)).getText().toString());

        row.findViewById(R.id.iCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the first item of the clipboard's primary clip.
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.endsWith("\n" + word + " => " + meaning));
        row.findViewById(R.id.ivShare).performClick();
        // Share must send exactly the text that copy put on the clipboard.
        assertEquals(copied, sharedText());
        row.findViewById(R.id.ivSound).performClick();
        assertEquals(word, lastSpoken().getLastSpokenText());
        assertRowsShareOneEngineShutWithTheScreen(sentences, controller);
    }

    @Test
    public void wordCardsWrapRoundAndCopyShareSpeakTheShownPair() {
        ActivityController<LearnSpellActivity> controller = Robolectric.buildActivity(LearnSpellActivity.class).setup();
        LearnSpellActivity cards = controller.get();
        ViewPager pager = cards.findViewById(R.id.viewpager);
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // Previous from card 0 wraps round to card 9. Idling lets the pager settle before the
        // shown page is looked up.
        cards.findViewById(R.id.previous_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, pager.getCurrentItem());
        // The pager also keeps neighbouring pages as children, so shownPage picks the one laid out
        // at the current card's offset.
        View page = shownPage(pager);
        String english = ((TextView) page.findViewById(R.id.tv2)).getText().toString();
        String swahili = ((TextView) page.findViewById(R.id.tv1)).getText().toString();

        // fav_img puts the pair on the clipboard, and copy_img sends the same pair through the
        // chooser. The pair is tv2's text, the arrow, then tv1's text, and tv2's text is also what
        // gets spoken.
        cards.findViewById(R.id.fav_img).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(english + " => " + swahili, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        cards.findViewById(R.id.copy_img).performClick();
        assertEquals(english + " => " + swahili, sharedText());
        cards.findViewById(R.id.speak_img).performClick();
        assertEquals(english, lastSpoken().getLastSpokenText());

        // Next from card 9 wraps to card 0, and the current item is checked with no idle in
        // between.
        cards.findViewById(R.id.next_img).performClick();
        assertEquals(0, pager.getCurrentItem());
        controller.destroy();
        assertTrue(lastSpoken().isShutdown());
    }

    @Test
    public void pronounceSpeaksTheTypedTextInTheCheckedAccent() {
        ActivityController<PronounceActivity> controller = Robolectric.buildActivity(PronounceActivity.class).setup();
        PronounceActivity pronounce = controller.get();
        ((EditText) pronounce.findViewById(R.id.et_input)).setText("Good morning");
        RadioButton uk = pronounce.findViewById(R.id.radioUk);
        // The label is checked so the tap below is known to pick the UK accent, which must become
        // the engine's language as Locale.UK.
        assertEquals("UK", uk.getText().toString());
        uk.performClick();
        pronounce.findViewById(R.id.btn_speak).performClick();
        ShadowTextToSpeech tts = lastSpoken();
        assertEquals("Good morning", tts.getLastSpokenText());
        assertEquals(Locale.UK, tts.getCurrentLanguage());

        // the engine outlives a pause: speak works again after the screen is left and reopened
        controller.pause().stop().restart().start().resume();
        ((EditText) pronounce.findViewById(R.id.et_input)).setText("Habari za asubuhi");
        pronounce.findViewById(R.id.btn_speak).performClick();
        // tts still wraps the engine from before the pause, so this shows that same engine stayed
        // live and spoke the new text.
        assertFalse(tts.isShutdown());
        assertEquals("Habari za asubuhi", tts.getLastSpokenText());
        controller.destroy();
        assertTrue(tts.isShutdown());
    }

    /**
     * The background list is pointed at a local picture so that no test calls a fixed address.
     * Under Robolectric the blur's RenderScript kernel does nothing, so the background is checked
     * to arrive through BlurTransformation, not to be blurred.
     */
    @Test
    public void inspireShowsAQuoteChangesItAndSharesItAsTextAndImage() throws Exception {
        List<String> lines = new ArrayList<>();
        // Each asset line is wrapped in double quotes, the form in which the screen shows a quote.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(app.getAssets().open("random.txt"), "UTF-8"))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                lines.add("\"" + line + "\"");
            }
        }
        // A 40 by 30 PNG in the cache directory becomes the only background, loaded by file URI.
        File background = new File(app.getCacheDir(), "background.png");
        try (FileOutputStream out = new FileOutputStream(background)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The static list is saved here and restored in finally, so later tests see the configured
        // list.
        String[] imageUrls = AppConfig.sampleImageUrls;
        AppConfig.sampleImageUrls = new String[]{Uri.fromFile(background).toString()};
        try {
            InspireActivity inspire = Robolectric.buildActivity(InspireActivity.class).setup().get();
            TextView quote = inspire.findViewById(R.id.txtQuote);
            String first = quote.getText().toString();
            assertTrue(first, lines.contains(first));
            // Quotes may repeat, so the quote button is tapped until the quote changes, at most
            // 100 times so the loop always ends.
            for (int i = 0; i < 100 && quote.getText().toString().equals(first); i++) {
                inspire.findViewById(R.id.iv_quotes_img).performClick();
            }
            String shown = quote.getText().toString();
            assertNotEquals(first, shown);
            assertTrue(lines.contains(shown));

            // iv_bg_img shares the shown quote as text, on its own last line.
            inspire.findViewById(R.id.iv_bg_img).performClick();
            assertTrue(sharedText().endsWith("\n" + shown));

            // With the image permission granted, tv_love takes the path that captures and shares a
            // picture.
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            inspire.findViewById(R.id.tv_love).performClick();
            // The 50 ms wait lets the posted capture run before the chooser is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent card = shared();
            assertEquals("image/png", card.getType());
            Uri image = card.getParcelableExtra(Intent.EXTRA_STREAM);
            // The picture goes out as a content URI under the app's FileProvider authority.
            assertTrue(image.toString(), image.toString().startsWith("content://com.ac.swahilitoenglishtranslator.fileprovider/"));

            ImageView bg = inspire.findViewById(R.id.iv_bg);
            assertEquals(R.drawable.placeholder_image, shadowOf(bg.getDrawable()).getCreatedFromResId());
            // Glide loads off the main thread, so the loop alternates idling the main looper and
            // sleeping 25 ms. It gives up after 400 rounds, about ten seconds.
            for (int i = 0; i < 400 && shadowOf(bg.getDrawable()).getCreatedFromResId() == R.drawable.placeholder_image; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertNotEquals(R.drawable.placeholder_image, shadowOf(bg.getDrawable()).getCreatedFromResId());
        } finally {
            AppConfig.sampleImageUrls = imageUrls;
            // tearDown drops the Glide singleton so its threads and caches do not carry into other
            // tests.
            Glide.tearDown();
        }
    }

    @Test
    public void filtersKeepCaseInsensitivePrefixMatchesAndAnEmptyFilterKeepsAll() throws Exception {
        // Prefix ha matches Habari and HALO in any case, while Aha and sahau only contain it, so
        // filtering on hA must leave 2 of the 4.
        IdiomsAdapter idioms = new IdiomsAdapter(new ArrayList<>(Arrays.asList(
                new IdiomsDetailItem("Habari", "m"), new IdiomsDetailItem("HALO", "m"),
                new IdiomsDetailItem("Aha", "m"), new IdiomsDetailItem("sahau", "m"))), app);
        PhraseDetailAdapter phrases = new PhraseDetailAdapter(new ArrayList<>(Arrays.asList(
                new PharsesDetailItem("Habari", "s"), new PharsesDetailItem("HALO", "s"),
                new PharsesDetailItem("Aha", "s"), new PharsesDetailItem("sahau", "s"))), app);
        SentenceAdapter sentences = new SentenceAdapter(new ArrayList<>(Arrays.asList(
                new SentenseItem("Habari", "m", "e"), new SentenseItem("HALO", "m", "e"),
                new SentenseItem("Aha", "m", "e"), new SentenseItem("sahau", "m", "e"))), app);
        WordListAdapter words = new WordListAdapter(new ArrayList<>(Arrays.asList(
                new ListItem("Habari", "s", "1", "0"), new ListItem("HALO", "s", "2", "0"),
                new ListItem("Aha", "s", "3", "0"), new ListItem("sahau", "s", "4", "0"))), app);
        // The same two checks run on all four adapters through their shared BaseAdapter and
        // Filterable types.
        for (BaseAdapter adapter : new BaseAdapter[]{idioms, phrases, sentences, words}) {
            assertEquals(2, filter((Filterable) adapter, "hA"));
            assertEquals(4, filter((Filterable) adapter, ""));
        }
        // Filtering keeps the original order, so Habari comes before HALO.
        filter(idioms, "ha");
        assertEquals("Habari", ((IdiomsDetailItem) idioms.getItem(0)).getIdiom());
        assertEquals("HALO", ((IdiomsDetailItem) idioms.getItem(1)).getIdiom());
    }

    /**
     * A row built again, as on scrolling, makes no new speech engine, and the one engine the rows
     * share is shut down when the screen is destroyed.
     */
    private static void assertRowsShareOneEngineShutWithTheScreen(ListView list, ActivityController<?> screen) {
        // The engine the rows spoke through is the last one created.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // A null convertView forces a row to be built afresh, as on scrolling.
        list.getAdapter().getView(0, null, list);
        assertSame(engine, ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Drives the screen through pause and stop to destroy, after which the shared engine must
        // be shut down.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(engine).isShutdown());
    }

    /** Filters on the adapter's own filter thread and waits for the result on the main looper. */
    private static int filter(Filterable adapter, String constraint) throws InterruptedException {
        // -1 marks that no result has arrived yet; the listener sets the count once the filter
        // finishes.
        final int[] count = {-1};
        adapter.getFilter().filter(constraint, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int c) {
                count[0] = c;
            }
        });
        // The filter runs on a background thread and posts its result to the main looper, so the
        // loop sleeps and idles in turn. It gives up after 200 rounds, about two seconds.
        for (int i = 0; i < 200 && count[0] < 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Also checks that the adapter now holds that many items; a timeout leaves -1 and fails
        // here.
        assertEquals(count[0], ((BaseAdapter) adapter).getCount());
        return count[0];
    }

    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side, with page n starting n pager widths from the left, so the
            // child whose left edge is there is the shown page. This assumes pages have no margin
            // between them.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        // Reached when no child sits at the current offset, for example before layout.
        throw new AssertionError("no page at " + pager.getCurrentItem());
    }

    private Intent nextStarted() {
        // Removes the intent it returns, so calls walk the starts in order.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private Intent shared() {
        Intent chooser = nextStarted();
        // Shares go through a chooser, which carries the real send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private String sharedText() {
        return shared().getStringExtra(Intent.EXTRA_TEXT);
    }

    private static ShadowTextToSpeech lastSpoken() {
        // The shadow of the most recently created engine. It is the engine a screen just spoke
        // through only if no later engine was made.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(tts);
    }
}
