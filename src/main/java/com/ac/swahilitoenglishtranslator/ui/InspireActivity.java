/*
 * Shows a random line from the random.txt asset over a randomly chosen, blurred background image
 * loaded with Glide, with a banner ad under it. onCreate binds the views and runs randomInit
 * before wiring the listeners, since setRandomQoutes picks from the qoutes_lines list that
 * randomInit fills. One image re-picks the line, another shares it as plain text, and tv_love
 * renders the save_view card to a bitmap through CardImageUtils and shares the saved file through
 * a FileProvider uri. When the read-image permission is missing, the share path shows a toast and
 * opens this app's settings page instead.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;

import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.AppConfig;
import com.ac.swahilitoenglishtranslator.utils.CardImageUtils;
import com.ac.swahilitoenglishtranslator.utils.IntentHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.main.BlurTransformation;
import f1.LogUtils;

public class InspireActivity extends AppCompatActivity {
    AllInOneAdsUtils allInOneAdsUtils;
    /**
     * Set on each shareLayoutImage call: READ_MEDIA_IMAGES from API level TIRAMISU up,
     * READ_EXTERNAL_STORAGE below it.
     */
    private String readImagePermission;
    TextView txtQuote;
    TextView iv_quotes;
    ImageView iv_bg_img, iv_back_random, iv_quotes_img, iv_bg, tv_love;
    FloatingActionButton fabQShare, fabQCopy;
    FrameLayout nativeBannerAdsVer;
    CardView save_view;
    Toolbar toolbar;

    /**
     * One entry per line of random.txt; starts empty and is replaced wholesale by randomInit.
     */
    List<String> qoutes_lines = new ArrayList<>();


    /**
     * Reads random.txt one line per quote, closes it and then shows the first random pick. On an IO
     * error the list stays empty and no quote is set.
     */
    private void randomInit() {
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(getAssets().open("random.txt"), "UTF-8"));
            // A new list on each call, so a second randomInit does not duplicate lines.
            qoutes_lines = new ArrayList<>();
            String line = br.readLine();
            while (line != null) {
                qoutes_lines.add(line);
                line = br.readLine();
            }
            br.close();
            setRandomQoutes();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558433);
        iv_bg = findViewById(2131362220);
        iv_back_random = findViewById(2131362219);
        iv_quotes_img = findViewById(2131362225);
        iv_bg_img = findViewById(2131362221);
        tv_love = findViewById(2131362622);
        txtQuote = findViewById(2131362647);
        save_view = findViewById(2131362457);
        nativeBannerAdsVer = findViewById(2131362348);
        allInOneAdsUtils = new AllInOneAdsUtils(this);

        allInOneAdsUtils.loadBannerAd(nativeBannerAdsVer);

        // Fills the line list before any listener exists, so refresh taps find data when reading
        // succeeded.
        randomInit();

        Random random = new Random();
        // nextInt(length) gives an index from 0 to length-1. An empty sampleImageUrls array would throw
        // here.
        int bgIndex = random.nextInt(AppConfig.sampleImageUrls.length);
        String bgRandomUrl = AppConfig.sampleImageUrls[bgIndex];
        // Glide loads the url asynchronously into iv_bg, showing the placeholder drawable until it
        // arrives and running BlurTransformation on the image; the application context ties the
        // request to the app's lifecycle rather than this activity's.
        Glide.with(getApplicationContext()).load(bgRandomUrl).placeholder(2131231168).transform(new BlurTransformation(getApplicationContext())).into(iv_bg);

        tv_love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The no-argument Handler uses the current thread's looper, the main thread here,
                // so the capture runs on the UI thread 50 ms after the tap.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Short delay before capturing the card for sharing
                        shareLayoutImage(save_view);
                    }
                }, 50);

            }
        });
        iv_back_random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity directly rather than going through onBackPressed.
                finish();
            }
        });
        iv_quotes_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pick is independent, so the same line can come up twice in a row.
                setRandomQoutes();
            }
        });
        iv_bg_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is the string resource parsed as a Uri, a newline, then the shown line
                // with its surrounding double quotes; the Uri object itself, a Parcelable, goes in
                // as EXTRA_SUBJECT.
                Uri uri = Uri.parse(getString(2131886378));
                String shareText = "" + uri + "\n" + txtQuote.getText().toString();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The chooser makes the user pick a target app on every share.
                startActivity(Intent.createChooser(shareIntent, "Share To.."));

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(2131623939, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        IntentHelper intentHelper = new IntentHelper(this);
        switch (item.getItemId()) {
            case 2131361797:
                intentHelper.sendSuggestion();
                return true;
            case 2131361796:
                intentHelper.openMoreAppsPage();
                return true;
            case 2131362422:
                intentHelper.rateApp();
                return true;
            case 2131362488:
                intentHelper.shareApp();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Picks a uniform index in [0, size) and shows that line wrapped in double quotes, e.g. a line
     * Be kind shows as "Be kind". The list must be non-empty, since Random.nextInt(0) throws
     * IllegalArgumentException.
     */
    public void setRandomQoutes() {

        final Random random = new Random();
        String quote = qoutes_lines.get(random.nextInt(qoutes_lines.size()));


        txtQuote.setText("\"" + quote + "\"");
        LogUtils.logDebug("randomString", quote);
    }

    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Passed to requestPermissions; the user's answer comes back to onRequestPermissionsResult
     * tagged with this code.
     */
    private static final int MY_STORAGE_REQUEST_CODE = 10;

    /**
     * Only the READ_EXTERNAL_STORAGE check decides the branch: share now if granted, otherwise
     * ask.
     */
    public void checkStoragePermission() {
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            shareLayoutImage(save_view);


        } else {
            requestStoragePermission();
        }
    }

    /**
     * Runtime permission requests exist only from API level M, so older devices skip the request;
     * the answer arrives asynchronously, not as a return value here.
     */
    public void requestStoragePermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_STORAGE_REQUEST_CODE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the back, refresh and text-share image controls.
     */
    public void setGone() {
        iv_back_random.setVisibility(View.GONE);
        iv_quotes_img.setVisibility(View.GONE);
        iv_bg_img.setVisibility(View.GONE);
        iv_back_random.setVisibility(View.GONE);
    }

    /**
     * Picks the read permission for the running API level, then either saves the view as an image
     * and shares it, or shows a toast and opens the system settings page; it never shows a
     * permission dialog itself.
     */
    public void shareLayoutImage(ViewGroup view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readImagePermission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            readImagePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (ContextCompat.checkSelfPermission(this, readImagePermission) == PackageManager.PERMISSION_GRANTED) {
            // saveImage receives the bitmap of the view. The share step then reads the static
            // savedImage, so it relies on that field having been set by this call.
            if (CardImageUtils.saveImage(CardImageUtils.viewToBitmap(view), this)) {

                // FileProvider turns the saved file into a content uri under the authority package
                // name plus .fileprovider; that authority must match a provider declared in the
                // manifest and the file must lie in one of its configured paths, or getUriForFile
                // throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", CardImageUtils.savedImage);
                LogUtils.log("imageshare", "::" + uri);
                LogUtils.log("imageshare", "::" + CardImageUtils.savedImage.toString());

                CardImageUtils.shareImage(uri, this);

            } else {
                // saveImage returned false, so nothing is shared.
                Toast.makeText(this, "Some Issue", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(getApplicationContext(), "Please Provide Storage permision \uD83D\uDD75\uD83D\uDD75\uD83D\uDD75", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();

            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package: uri with this app's name makes the settings screen open this app's
            // details page.
            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            getApplicationContext().startActivity(intent);
        }


    }


}
