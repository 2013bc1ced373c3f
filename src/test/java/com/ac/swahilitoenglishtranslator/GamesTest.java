/*
 * Plays the quiz and the missing-letter game to the end through their views under Robolectric. The
 * test keeps its own tally of right, wrong and skipped answers, then checks that the result screen
 * the game starts shows the same tallies and score. The move to the next question runs only when
 * the main looper is idled long enough, so the waits after each answer are required. Every check
 * of a started screen goes through nextStarted, which takes intents off the application's queue
 * one at a time, so they must be read in the order the screens were started.
 */
package com.ac.swahilitoenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.swahilitoenglishtranslator.model.ListItem;
import com.ac.swahilitoenglishtranslator.ui.MissingWordActivity;
import com.ac.swahilitoenglishtranslator.ui.QuizActivity;
import com.ac.swahilitoenglishtranslator.ui.QuizResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adapter.MissingWordAdapter;
import database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * The four answer choices of a quiz question. The hint loop scans all four, so otherOption
     * ends up as the last unhinted one in this order.
     */
    private static final int[] OPTIONS = {R.id.tv_opt_1, R.id.tv_opt_2, R.id.tv_opt_3, R.id.tv_opt_4};

    /** A letter row's two choices: the answer's letter on the left, a random one on the right. */
    private static final int[][] SIDES = {{R.id.left_ll, R.id.tvMeaning}, {R.id.right_ll, R.id.tvExample}};

    /**
     * Its shadow queues every activity start; nextStarted takes them off one at a time.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Questions go right, wrong, skipped in turn; each answer is tapped twice and counts once, and a
     * right answer is followed at once by skip (next on the last question), which moves on without
     * counting it again. No sound can play here, so the game also shows that a failed sound does
     * not stop it.
     */
    @Test
    public void quizPlayedToTheResultCountsRightWrongAndSkippedAndPlaysAgain() {
        // Pins down that no player can be made here. If a player were ever returned, the test
        // would no longer cover a game that plays on with no sound.
        assertNull(MediaPlayer.create(app, R.raw.answer_ok));
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        // The question count comes from a string resource; parseInt throws if it is not a plain
        // integer.
        int total = Integer.parseInt(quiz.getString(R.string.quiz_question));
        TextView counter = quiz.findViewById(R.id.tv_cont_qs_count);

        // Next with nothing chosen only toasts, so the counter must still read question 1.
        quiz.findViewById(R.id.btn_nxt_line).performClick();
        assertEquals("Select Answer ...", ShadowToast.getTextOfLatestToast());
        assertEquals("Result : 1 / " + total, counter.getText().toString());

        int right = 0, wrong = 0, skipped = 0;
        for (int question = 1; question <= total; question++) {
            assertEquals("Result : " + question + " / " + total, counter.getText().toString());
            // Questions cycle right, wrong, skip by their number mod 3. With 10 questions, 1, 4, 7
            // and 10 are right, 2, 5 and 8 wrong, and 3, 6 and 9 skipped.
            if (question % 3 == 0) {
                quiz.findViewById(R.id.btn_skip).performClick();
                skipped++;
                continue;
            }
            // The hint paints the right option in hintColor, which is how the loop below tells it
            // apart.
            quiz.findViewById(R.id.btn_hints).performClick();
            int hinted = ContextCompat.getColor(quiz, R.color.hintColor);
            TextView rightOption = null, otherOption = null;
            for (int id : OPTIONS) {
                TextView option = quiz.findViewById(id);
                if (option.getCurrentTextColor() == hinted) {
                    rightOption = option;
                } else {
                    otherOption = option;
                }
            }
            assertNotNull(rightOption);
            if (question % 3 == 1) {
                rightOption.performClick();
                otherOption.performClick();
                right++;
                // showResult later asserts that only one activity was started, so this extra tap
                // after a right answer must not start the result screen a second time.
                quiz.findViewById(question == total ? R.id.btn_nxt_line : R.id.btn_skip).performClick();
            } else {
                otherOption.performClick();
                rightOption.performClick();
                wrong++;
            }
            assertEquals("Next Question", ShadowToast.getTextOfLatestToast());
            // The 500 ms wait lets the delayed move to the next question run. Without it, the
            // counter check at the top of the loop would still see this question.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }

        // Must come before any other nextStarted call, since the result screen's intent is the
        // first one left in the queue.
        QuizResultActivity result = showResult(right, wrong, skipped, total);
        // without the storage permission, share tells so and opens the app's settings; the row
        // with the buttons shows again once the card is captured
        result.findViewById(R.id.share_btn).performClick();
        // The 100 ms wait lets the work that share posts run before the button row's visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, result.findViewById(R.id.sharescorell).getVisibility());
        // The result intent has already been taken, so the next start in the queue is the settings
        // screen that share opened.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        result.findViewById(R.id.play_again_btn).performClick();
        assertTrue(result.isFinishing());
        assertEquals(QuizActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the top bar goes back, and leaving within the half second stops the move to question 2
        ActivityController<QuizActivity> left = Robolectric.buildActivity(QuizActivity.class).setup();
        // A tap on an option schedules the move to question 2 half a second later.
        left.get().findViewById(R.id.tv_opt_1).performClick();
        left.get().findViewById(R.id.btn_back_quiz_page).performClick();
        assertTrue(left.get().isFinishing());
        // The screen is destroyed before that half second passes, so after idling past it the
        // counter must still show question 1.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Result : 1 / " + total, text(left.get(), R.id.tv_cont_qs_count));
    }

    /**
     * Words go right, wrong, skipped in turn (the last word cannot be skipped). The word is read
     * from the speak button; each word's letters are tapped from its own rows.
     */
    @Test
    public void missingLetterGamePlayedToTheResultCountsRightWrongAndSkippedAndPlaysAgain() {
        // The controller is kept so the screen can be paused, resumed and finally destroyed to
        // check that the speech engine is shut down.
        ActivityController<MissingWordActivity> controller = Robolectric.buildActivity(MissingWordActivity.class).setup();
        MissingWordActivity game = controller.get();
        int total = Integer.parseInt(game.getString(R.string.gameTotQue));
        RecyclerView rows = game.findViewById(R.id.rv_char_game);
        TextView counter = game.findViewById(R.id.tv_tot_quesition);

        // spokenWord taps speak and reads back what the engine was asked to say, which reveals the
        // current word without reading the game's fields.
        String word = spokenWord(game);
        // the speech engine outlives a pause and is shut down with the screen
        controller.pause().stop().restart().start().resume();
        // Getting the same word after resume shows the current word survives the pause and
        // restart.
        assertEquals(word, spokenWord(game));
        assertFalse(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        game.findViewById(R.id.nextPage).performClick();
        assertEquals("Attend Please ...", ShadowToast.getTextOfLatestToast());
        game.findViewById(R.id.hintBtn).performClick();
        TextView hint = game.findViewById(R.id.tv_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Only results whose English word equals the spoken word exactly count; the hint must be
        // one of their Swahili words.
        List<String> meanings = new ArrayList<>();
        for (ListItem item : new DatabaseHelper(app).searchWords(word)) {
            if (item.EnglishWord.equals(word)) {
                meanings.add(item.SwahiliWord);
            }
        }
        assertTrue(meanings.contains(hint.getText().toString()));
        game.findViewById(R.id.resetBtn).performClick();
        // Idling runs the work that reset posts, so the rows are bound again before the adapter is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // a blank's row recycled for a letter's slot shows that letter and changes no slot
        MissingWordAdapter adapter = (MissingWordAdapter) rows.getAdapter();
        // A copy, so the later equality check compares against the slots as they were, not the
        // adapter's live list.
        List<String> slots = new ArrayList<>(adapter.typedLetters);
        // blank is the first empty slot and letter the first filled one. The while loop needs at
        // least one filled slot, or get throws IndexOutOfBoundsException.
        int blank = slots.indexOf(""), letter = 0;
        while (slots.get(letter).isEmpty()) {
            letter++;
        }
        RecyclerView.ViewHolder recycled = rows.findViewHolderForAdapterPosition(blank);
        // Binding the blank's holder to the letter's position is what recycling does when a row
        // scrolls to a new position.
        adapter.onBindViewHolder((MissingWordAdapter.WordViewHolder) recycled, letter);
        assertEquals(slots.get(letter), ((TextView) recycled.itemView.findViewById(R.id.btnAnswer)).getText().toString());
        assertEquals(slots, adapter.typedLetters);
        // Reset again so each row is bound to its own position before play starts.
        game.findViewById(R.id.resetBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        int right = 0, wrong = 0, skipped = 0;
        for (int number = 1; number <= total; number++) {
            assertEquals(number + " / " + total, counter.getText().toString());
            // Read afresh each round, since the word changes after each move.
            word = spokenWord(game);
            if (number % 3 == 0) {
                game.findViewById(R.id.skip).performClick();
                skipped++;
            } else {
                boolean answerRight = number % 3 == 1;
                fillBlanks(rows, word, answerRight);
                if (answerRight) {
                    right++;
                } else {
                    wrong++;
                }
                // With both blanks filled, a tap on row 0's left choice brings the move-on toast.
                // The one-second wait lets the delayed move to the next word run.
                rowView(rows, 0).findViewById(R.id.left_ll).performClick();
                assertEquals("Attend Next Word", ShadowToast.getTextOfLatestToast());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            // Also idles after a skip, which has no timed wait, before the counter is checked.
            shadowOf(Looper.getMainLooper()).idle();
        }

        QuizResultActivity result = showResult(right, wrong, skipped, total);
        result.findViewById(R.id.play_again_btn).performClick();
        assertEquals(MissingWordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Destroying the first game screen must shut down the most recently created speech engine.
        controller.destroy();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    /**
     * Checks that the rows show the word with exactly two blanks, then taps letters into the
     * blanks in order: the right ones, or a wrong first letter.
     */
    private static void fillBlanks(RecyclerView rows, String word, boolean right) {
        assertEquals(word.length(), rows.getAdapter().getItemCount());
        List<Integer> blanks = new ArrayList<>();
        // Blanks are collected in position order, so k = 0 below is the leftmost one.
        for (int i = 0; i < word.length(); i++) {
            String shown = ((TextView) rowView(rows, i).findViewById(R.id.btnAnswer)).getText().toString();
            if (shown.isEmpty()) {
                blanks.add(i);
            } else {
                // Each shown letter must match the word at its position, case included.
                assertEquals(word.substring(i, i + 1), shown);
            }
        }
        assertEquals(2, blanks.size());
        for (int k = 0; k < 2; k++) {
            String needed = word.substring(blanks.get(k), blanks.get(k) + 1);
            View letter = null;
            // Rows are searched top down, left choice before right, and the first choice whose
            // letter matches the needed one is taken. On a wrong round, the first blank instead
            // takes the first choice that does not match. With word cat and blanks at 0 and 2, a
            // wrong round taps a choice that is not c, then a t.
            for (int i = 0; i < word.length() && letter == null; i++) {
                for (int[] side : SIDES) {
                    String offered = ((TextView) rowView(rows, i).findViewById(side[1])).getText().toString();
                    if (letter == null && offered.equalsIgnoreCase(needed) == (right || k == 1)) {
                        letter = rowView(rows, i).findViewById(side[0]);
                    }
                }
            }
            // Fails if no row offers the needed letter, or on a wrong round if every choice offers
            // it.
            assertNotNull(letter);
            letter.performClick();
            if (k == 0) {
                // After the first tap, the leftmost blank holds a letter and the other is still
                // empty, so blanks fill left to right.
                assertTrue(((TextView) rowView(rows, blanks.get(0)).findViewById(R.id.btnAnswer)).length() > 0);
                assertEquals(0, ((TextView) rowView(rows, blanks.get(1)).findViewById(R.id.btnAnswer)).length());
            }
        }
    }

    private static View rowView(RecyclerView rows, int position) {
        // The row must be laid out: findViewHolderForAdapterPosition gives null for a position
        // with no bound holder, and itemView then throws NullPointerException.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String spokenWord(MissingWordActivity game) {
        game.findViewById(R.id.speak).performClick();
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /**
     * Opens the result screen the game started, once, and checks the counts and the score it
     * shows.
     */
    private QuizResultActivity showResult(int right, int wrong, int skipped, int total) {
        Intent intent = nextStarted();
        assertEquals(QuizResultActivity.class.getName(), intent.getComponent().getClassName());
        // Nothing else may be queued, which shows the game started the result screen only once.
        assertNull(shadowOf(app).peekNextStartedActivity());
        QuizResultActivity result = Robolectric.buildActivity(QuizResultActivity.class, intent).setup().get();
        // This field shows answered questions, right plus wrong: 4 right and 3 wrong give 7.
        assertEquals("" + (right + wrong), text(result, R.id.tv_total_right_res));
        assertEquals("Wrong attemp ans " + wrong, text(result, R.id.tv_total_wrong_res));
        // Ten points per right answer over ten per question: 4 right out of 10 reads 40|100.
        assertEquals(right * 10 + "|" + total * 10, text(result, R.id.tv_total_q_res));
        assertEquals("" + skipped, text(result, R.id.tv_total_skip_q_res));
        return result;
    }

    private static String text(Activity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // starts in order.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
