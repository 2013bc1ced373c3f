/*
 * Checks the cold start: the launcher intent names the splash, the splash starts the main screen
 * and finishes, and the main screen shows a word whose displayed meaning matches the database. The
 * androidx startup provider runs before each test so the app's startup initialisers are in place.
 */
package com.ac.swahilitoenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.ac.swahilitoenglishtranslator.ui.SwahiliMainActivity_New;
import com.ac.swahilitoenglishtranslator.ui.SwahiliSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void startAndroidxStartup() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.ac.swahilitoenglishtranslator.androidx-startup");
    }

    @Test
    public void launcherOpensSplashWhichHandsOverToMainScreenWithAWord() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must point at the splash activity.
        assertEquals(SwahiliSplashActivity.class.getName(), launch.getComponent().getClassName());

        SwahiliSplashActivity splash = Robolectric.buildActivity(SwahiliSplashActivity.class, launch).setup().get();
        // Idling lets the splash's queued work run before the activity it started is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SwahiliMainActivity_New.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SwahiliMainActivity_New main = Robolectric.buildActivity(SwahiliMainActivity_New.class, next).setup().get();
        String word = ((TextView) main.findViewById(R.id.selected_word_txt)).getText().toString();
        String meaning = ((TextView) main.findViewById(R.id.hindi_selected_word_txt)).getText().toString();
        assertFalse(word.isEmpty());
        // searchWords sorts by English ignoring case, so the shown word comes before any longer
        // word it is a prefix of and is the first hit whose meaning is compared.
        assertEquals(meaning, new DatabaseHelper(app).searchWords(word).get(0).SwahiliWord);
        // The day's fact text must be filled in as well.
        assertFalse(((TextView) main.findViewById(R.id.todayFacts)).getText().toString().isEmpty());
    }
}
