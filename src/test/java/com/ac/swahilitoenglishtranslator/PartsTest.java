/*
 * Exercises small helpers directly, without going through a screen: a keyed options map that feeds
 * a disk-cache digest, colour and drawable loading from resources, a multiple-permissions request
 * contract, a file-to-drawable loader, a blur transformation's cache key, a square layout's
 * measuring and an HTTP status exception's messages. Each test builds its object, feeds it fixed
 * input and compares the result with a value the test works out on its own, such as a digest
 * rebuilt by hand. The temporary-folder rule gives the loader test a fresh directory and removes
 * it afterwards.
 */
package com.ac.swahilitoenglishtranslator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ac.swahilitoenglishtranslator.utils.SquareRelativeLayout;
import com.ironsource.sdk.utils.a.DrawableLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.main.BlurTransformation;
import cachekey.HttpStatusException;
import cachekey.Option;
import cachekey.Options;
import colorresources.AppCompatResources;
import kotlin.Result;
import permission.PermissionsContract;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    /**
     * The contract writes the requested names under this key and reads them back from a reply, so
     * the tests use the same literal.
     */
    private static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";

    /**
     * A new folder is created for each test and deleted after it, so files written there never
     * carry over to another test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void optionsAnswerDefaultsCopyAndFeedTheDigestInMapOrder() throws Exception {
        List<String> fed = new ArrayList<>();
        // Records each key and value in call order and feeds the digest the key bytes, then the
        // value's low byte, so the expected digest below can be rebuilt step by step.
        Option.Updater<Integer> recorder = (keyBytes, value, digest) -> {
            fed.add(new String(keyBytes, StandardCharsets.UTF_8) + "=" + value);
            digest.update(keyBytes);
            digest.update(value.byteValue());
        };
        // The third argument is the updater called when the options are digested; both integer
        // options share the recorder.
        Option<Integer> width = Option.of("width", 7, recorder);
        Option<Integer> height = Option.of("height", 9, recorder);
        // An option with no value put falls back to its given value, which is what the get of
        // label checks.
        Option<String> label = Option.withValue("label", "fallback");

        // put returns the same Options, so calls chain.
        Options options = new Options().put(width, 100).put(height, 200);
        assertEquals(Integer.valueOf(100), options.get(width));
        assertEquals("fallback", options.get(label));
        // Options are equal by key: another option with the key "width" finds the same value.
        assertEquals(Integer.valueOf(100), options.get(Option.of("width", 0, recorder)));

        Options copy = new Options();
        copy.putAll(options);
        assertEquals(options, copy);
        assertEquals(options.hashCode(), copy.hashCode());
        // A map missing height is not equal, so equality compares every entry, not only the keys
        // both maps share.
        assertNotEquals(options, new Options().put(width, 100));

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Digesting the copy rather than the original shows that putAll carries each option
        // together with its updater.
        copy.updateDiskCacheKey(digest);
        // The map keeps its keys sorted by hash code, so height comes first though width was put first.
        assertEquals(List.of("height=200", "width=100"), fed);
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("height".getBytes(StandardCharsets.UTF_8));
        // The cast keeps only the low eight bits of 200, matching value.byteValue() in the
        // recorder.
        expected.update((byte) 200);
        expected.update("width".getBytes(StandardCharsets.UTF_8));
        expected.update((byte) 100);
        assertArrayEquals(expected.digest(), digest.digest());
    }

    @Test
    public void appCompatResourcesLoadAColourAStateListAndADrawable() {
        Application app = RuntimeEnvironment.getApplication();
        // A plain colour resource comes back as a list that has one colour and is not stateful.
        ColorStateList plain = AppCompatResources.loadColorStateList(app,
                androidx.appcompat.R.color.primary_text_default_material_dark);
        assertFalse(plain.isStateful());
        assertEquals(Color.WHITE, plain.getDefaultColor());

        // appcompat's selector: white, and #4DFFFFFF when disabled.
        ColorStateList selector = AppCompatResources.loadColorStateList(app,
                androidx.appcompat.R.color.abc_primary_text_material_dark);
        assertTrue(selector.isStateful());
        assertEquals(Color.WHITE, selector.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
        // A negated attribute id means "state absent", so this asks for the disabled colour.
        assertEquals(0x4DFFFFFF, selector.getColorForState(new int[]{-android.R.attr.state_enabled}, 0));

        // This resource is a bitmap, so it loads as a BitmapDrawable.
        Drawable drawable = AppCompatResources.loadDrawable(app, R.drawable.placeholder_image);
        assertTrue(drawable instanceof BitmapDrawable);
    }

    @Test
    public void permissionsContractRequestsAnswersAtOnceOnlyWhenAllGrantedAndParses() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionsContract contract = new PermissionsContract();
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

        // createIntent stores the requested names unchanged and in order under the extra.
        assertArrayEquals(perms, contract.createIntent(app, perms).getStringArrayExtra(EXTRA_PERMISSIONS));

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With only one of the two held there is no synchronous result, so a real launch would go
        // on to ask.
        assertNull(contract.getSynchronousResult(app, perms));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Once every permission is held the answer is ready at once, mapping each name to true.
        assertEquals(Map.of(perms[0], true, perms[1], true), contract.getSynchronousResult(app, perms).getValue());

        // Builds a reply like the one the request returns, with grant results parallel to the
        // names.
        Intent reply = new Intent()
                .putExtra(EXTRA_PERMISSIONS, perms)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                        new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Grant results are matched to names by index: GRANTED gives true, DENIED gives false.
        assertEquals(Map.of(perms[0], true, perms[1], false), contract.parseResult(Activity.RESULT_OK, reply));
        // A cancelled result, a null intent and an intent without the extras each give an empty
        // map, not null.
        assertEquals(Collections.emptyMap(), contract.parseResult(Activity.RESULT_CANCELED, reply));
        assertEquals(Collections.emptyMap(), contract.parseResult(Activity.RESULT_OK, null));
        assertEquals(Collections.emptyMap(), contract.parseResult(Activity.RESULT_OK, new Intent()));
    }

    @Test
    public void drawableLoaderGivesADrawableForAPngFileAndAFailureOtherwise() throws Exception {
        File png = tmp.newFile("card.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // A 4 by 3 bitmap written as PNG gives the loader a real image file to decode.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DrawableLoader loader = new DrawableLoader();
        // load returns Object: a Drawable on success, a kotlin Result.Failure otherwise.
        Object loaded = loader.load(png.getPath());
        assertTrue(loaded instanceof Drawable);
        // The intrinsic width matches the bitmap's 4 pixels.
        assertEquals(4, ((Drawable) loaded).getIntrinsicWidth());

        // Neither a missing file nor a non-https address reaches a decoder or the network.
        for (String path : new String[]{new File(tmp.getRoot(), "missing.png").getPath(), "http://127.0.0.1/x.png"}) {
            // Both paths fail with the same message, so the message alone does not tell the cases
            // apart.
            Object failed = loader.load(path);
            assertTrue(path, failed instanceof Result.Failure);
            assertEquals("file does not exists", ((Result.Failure) failed).exception.getMessage());
        }
    }

    @Test
    public void blurTransformationWritesItsIdToTheCacheKey() throws Exception {
        // RenderScript has no working native side under Robolectric (its calls return without
        // blurring), so only the cache key is checked here.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The digest must equal one fed only the fixed id string, so the transformation adds
        // nothing else to the key.
        new BlurTransformation(RuntimeEnvironment.getApplication()).updateDiskCacheKey(digest);
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("blur transformation".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(expected.digest(), digest.digest());
    }

    @Test
    public void squareLayoutIsSquareWithoutARatioAndCappedByMaxHeight() {
        // heightRatio is read without a namespace, which buildAttributeSet cannot give: ratio 1.
        SquareRelativeLayout layout = new SquareRelativeLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        // Width is exact at 301 and height unconstrained, so the height comes from width times
        // ratio 1, giving 301.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(301, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layout.measure(widthSpec, heightSpec);
        assertEquals(301, layout.getMeasuredWidth());
        assertEquals(301, layout.getMeasuredHeight());

        // A cap lower than the width limits the height to 200 while the width stays 301.
        layout.setMaxHeight(200);
        layout.measure(widthSpec, heightSpec);
        assertEquals(301, layout.getMeasuredWidth());
        assertEquals(200, layout.getMeasuredHeight());
    }

    @Test
    public void httpStatusExceptionMessageEndsWithTheCode() {
        IOException cause = new IOException("reset");
        // The three-argument form appends ", status code: " and the code to the given text and
        // keeps the cause as passed.
        HttpStatusException e = new HttpStatusException("Ads settings", 503, cause);
        assertEquals("Ads settings, status code: 503", e.getMessage());
        assertSame(cause, e.getCause());
        // The code-only form uses a fixed lead-in before the same suffix.
        assertEquals("Http request failed, status code: 404", new HttpStatusException(404).getMessage());
    }
}
