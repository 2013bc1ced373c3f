package com.ac.swahilitoenglishtranslator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.ListItem;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.IntentHelper;

import adapter.WordListAdapter;
import database.DatabaseHelper;

import java.util.List;

/**
 * Lists favourite words read from DatabaseHelper. Tapping one opens SwahiliDetailActivity with the
 * ListItem passed under the extra key "word".
 */
public class FavouritListActivity extends AppCompatActivity {


    ListView favlist;
    TextView titleNoData;
    Toolbar toolbar;
    FrameLayout bannerAds;

    /**
     * The list is read once, in onCreate. onResume does not reload it, so changes made elsewhere
     * appear only after the screen is recreated.
     */
    private void setListData() {

        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        List<ListItem> listItems = db.getFavouriteList();
        WordListAdapter adapter = new WordListAdapter(listItems, getApplicationContext() );
        favlist.setAdapter(adapter);

        favlist.setTextFilterEnabled(true);
        favlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The item comes from the adapter at the tapped position, so the adapter's items
                // must be ListItem objects.
                ListItem item = (ListItem) parent.getItemAtPosition(position);
                startActivity(new Intent(FavouritListActivity.this, SwahiliDetailActivity.class).putExtra("word", item));

            }
        });
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.tv_title_toobar);
        titleToolbar.setText("Favourite List");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(2131558429);

        // Views are looked up before setToolbar and setListData, which both use them.
        favlist = findViewById(R.id.favlist);
        titleNoData = findViewById(R.id.no_rec_title);
        bannerAds = findViewById(R.id.bannerAds);
        ImageView btnBack = findViewById(R.id.bt_back);
        // The back image and the toolbar navigation both go through onBackPressed.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        setToolbar();

        setListData();
        AllInOneAdsUtils allInOneAdsUtils = new AllInOneAdsUtils(FavouritListActivity.this);
        allInOneAdsUtils.showBanner(bannerAds);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623939, menu);
        return true;
    }

    /**
     * A new IntentHelper is built for each selection. Every handled item returns true, so the
     * framework does not process it further.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final IntentHelper intentHelper = new IntentHelper(this);

        switch (item.getItemId()) {
            case R.id.action_share:
                intentHelper.shareApp();
                return true;
            case R.id.action_dev2:
                intentHelper.openMoreAppsPage();
                return true;
            case R.id.action_dev1:
                intentHelper.openDeveloperPage();
                return true;
            case R.id.action_privacy:
                intentHelper.openPrivacyPolicy();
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

}
