/*
 * Lets the user pick a translation language from a searchable list and stores the choice in public
 * static fields, which outlive this activity, so the chosen values remain after it finishes. The
 * translate intent extra decides the side: "to" updates ToLang and ToLangName, any other value
 * updates FromLang and FromLangName. Names shown come from the keys of getLanKeyList, and the
 * first code of the matching array is the value stored. Each edit of the search box rebuilds the
 * list adapter from the names containing the typed text, ignoring case.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import f1.LogUtils;

public class LanguageSelectActivity extends AppCompatActivity {
    /**
     * Every language name in HashMap key order, which is unspecified and not alphabetical; it is
     * also the full list restored when the search box is cleared.
     */
    String[] langnameList;
    /**
     * Static, so values persist across instances for the life of the process; before any pick the
     * target is swahili/sw and the source is auto/auto.
     */
    public static String Translate = "translate", ToLangName = "swahili", ToLang = "sw";
    public static String FromLangName = "auto", FromLang = "auto";
    ListView langList;
    FrameLayout bannerAdsLang;

    /**
     * Replaced with a new adapter on every search, so it always reflects the list currently shown.
     */
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558434);

        // The caller must pass "to" or another non-null value, since the click handler calls
        // Translate.equals on it.
        Translate = getIntent().getStringExtra("translate");
        final HashMap<String, String[]> languageMap = getLanKeyList();
        Set<String> langSet = languageMap.keySet();
        // The zero-length array only supplies the type; toArray allocates one sized to the key
        // set.
        langnameList = langSet.toArray(new String[]{});

        // Overrides getView to set the font resource on the text1 row view that simple_list_item_1
        // supplies; the same override is repeated for both search adapters so rows look the same.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, langnameList) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                textView.setTypeface(ResourcesCompat.getFont(getApplicationContext(), 2131296261));
                return view;
            }

        };
        langList = (ListView) findViewById(2131362236);
        bannerAdsLang = (FrameLayout) findViewById(2131361985);

        AllInOneAdsUtils allInOneAdsUtils = new AllInOneAdsUtils(this);
        allInOneAdsUtils.loadBannerAd(bannerAdsLang);
        langList.setAdapter(adapter);

        langList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the name from the adapter currently attached, so a position in a filtered
                // list maps to the right name, then looks up its codes in the full map.
                String languageName = (String) adapterView.getItemAtPosition(position);
                // Every name shown is a key of languageMap, so this lookup finds an entry.
                String[] codes = languageMap.get(languageName);

                // The comparison is exact and case-sensitive, e.g. "To" selects the source side.
                if (Translate.equals("to")) {
                    // Only element 0 is read; it is non-empty for every entry, while element 1 can
                    // be empty.
                    ToLang = codes[0];
                    ToLangName = languageName;
                } else {
                    FromLang = codes[0];
                    FromLangName = languageName;
                }

                // No result is set; the chosen values travel only through the static fields.
                finish();
            }
        });

        View backButton;

        backButton = findViewById(2131361980);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        EditText edtSearch;
        edtSearch = (EditText) findViewById(2131362468);
        // Only afterTextChanged acts, and it fires on each edit, deletions included, so the list
        // tracks the box on every keystroke.
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchLangauge(s.toString());
            }
        });
    }

    /**
     * Builds a new map on each call from display name to a two-element code array. Element 0 is
     * always a non-empty code; element 1 either repeats it or is empty, e.g. Corsican maps to co
     * and an empty second element. Being static, it needs no activity instance.
     */
    public static HashMap<String, String[]> getLanKeyList() {
        HashMap<String, String[]> languageMap = new HashMap<>();

        languageMap.put("Afrikaans", new String[]{"af", "af"});
        languageMap.put("Albanian", new String[]{"sq", "sq"});
        languageMap.put("Amharic", new String[]{"am", "am"});
        languageMap.put("Arabic", new String[]{"ar", "ar"});
        languageMap.put("Armenian", new String[]{"hy", "hy"});
        languageMap.put("Azerbaijani", new String[]{"az", "az"});
        languageMap.put("Basque", new String[]{"eu", "eu"});
        languageMap.put("Belarusian", new String[]{"be", "be"});
        languageMap.put("Bengali", new String[]{"bn", "bn"});
        languageMap.put("Bosnian", new String[]{"bs", "bs"});
        languageMap.put("Bulgarian", new String[]{"bg", "bg"});
        languageMap.put("Catalan", new String[]{"ca", "ca"});
        languageMap.put("Cebuano", new String[]{"ceb", "ceb"});
        languageMap.put("Chinese (Simplified)", new String[]{"zh", "zh"});
        // Traditional Chinese uses the region-tagged code zh-TW, while Simplified Chinese uses
        // plain zh.
        languageMap.put("Chinese (Traditional)", new String[]{"zh-TW", ""});
        languageMap.put("Corsican", new String[]{"co", ""});
        languageMap.put("Croatian", new String[]{"hr", "hr"});
        languageMap.put("Czech", new String[]{"cs", "cs"});
        languageMap.put("Danish", new String[]{"da", "da"});
        languageMap.put("Dutch", new String[]{"nl", "nl"});
        languageMap.put("English", new String[]{"en", "en"});
        languageMap.put("Esperanto", new String[]{"eo", "eo"});
        languageMap.put("Estonian", new String[]{"et", "et"});
        languageMap.put("Finnish", new String[]{"fi", "fi"});
        languageMap.put("French", new String[]{"fr", "fr"});
        languageMap.put("Frisian", new String[]{"fy", ""});
        languageMap.put("Galician", new String[]{"gl", "gl"});
        languageMap.put("Georgian", new String[]{"ka", "ka"});
        languageMap.put("German", new String[]{"de", "de"});
        languageMap.put("Greek", new String[]{"el", "el"});
        languageMap.put("Gujarati", new String[]{"gu", "gu"});
        languageMap.put("Haitian Creole", new String[]{"ht", "ht"});
        languageMap.put("Hausa", new String[]{"ha", ""});
        languageMap.put("Hawaiian", new String[]{"haw", ""});
        languageMap.put("Hebrew", new String[]{"he", "he"});
        languageMap.put("Hindi", new String[]{"hi", "hi"});
        languageMap.put("Hmong", new String[]{"hmn", ""});
        languageMap.put("Hungarian", new String[]{"hu", "hu"});
        languageMap.put("Icelandic", new String[]{"is", "is"});
        languageMap.put("Igbo", new String[]{"ig", ""});
        languageMap.put("Indonesian", new String[]{"id", "id"});
        languageMap.put("Irish", new String[]{"ga", "ga"});
        languageMap.put("Italian", new String[]{"it", "it"});
        languageMap.put("Japanese", new String[]{"ja", "ja"});
        languageMap.put("Javanese", new String[]{"jv", "jv"});
        languageMap.put("Kannada", new String[]{"kn", "kn"});
        languageMap.put("Kazakh", new String[]{"kk", "kk"});
        languageMap.put("Khmer", new String[]{"km", "km"});
        languageMap.put("Korean", new String[]{"ko", "ko"});
        languageMap.put("Kurdish", new String[]{"ku", ""});
        languageMap.put("Kyrgyz", new String[]{"ky", "ky"});
        languageMap.put("Lao", new String[]{"lo", "lo"});
        languageMap.put("Latin", new String[]{"la", "la"});
        languageMap.put("Latvian", new String[]{"lv", "lv"});
        languageMap.put("Lithuanian", new String[]{"lt", "lt"});
        languageMap.put("Luxembourgish", new String[]{"lb", "lb"});
        languageMap.put("Macedonian", new String[]{"mk", "mk"});
        languageMap.put("Malagasy", new String[]{"mg", "mg"});
        languageMap.put("Malay", new String[]{"ms", "ms"});
        languageMap.put("Malayalam", new String[]{"ml", "ml"});
        languageMap.put("Maltese", new String[]{"mt", "mt"});
        languageMap.put("Maori", new String[]{"mi", "mi"});
        languageMap.put("Marathi", new String[]{"mr", "mr"});
        languageMap.put("Mongolian", new String[]{"mn", "mn"});
        languageMap.put("Myanmar (Burmese)", new String[]{"my", "my"});
        languageMap.put("Nepali", new String[]{"ne", "ne"});
        languageMap.put("Norwegian", new String[]{"no", "no"});
        languageMap.put("Nyanja (Chichewa)", new String[]{"ny", ""});
        languageMap.put("Odia (Oriya)", new String[]{"or", ""});
        languageMap.put("Pashto", new String[]{"ps", ""});
        languageMap.put("Persian", new String[]{"fa", "fa"});
        languageMap.put("Polish", new String[]{"pl", "pl"});
        // The key text includes the countries, so searching brazil matches this entry.
        languageMap.put("Portuguese (Portugal, Brazil)", new String[]{"pt", "pt"});
        languageMap.put("Punjabi", new String[]{"pa", "pa"});
        languageMap.put("Romanian", new String[]{"ro", "ro"});
        languageMap.put("Russian", new String[]{"ru", "ru"});
        languageMap.put("Samoan", new String[]{"sm", ""});
        languageMap.put("Scots Gaelic", new String[]{"gd", "gd"});
        languageMap.put("Serbian", new String[]{"sr", "sr"});
        languageMap.put("Sesotho", new String[]{"st", ""});
        languageMap.put("Shona", new String[]{"sn", ""});
        languageMap.put("Sindhi", new String[]{"sd", ""});
        languageMap.put("Sinhala (Sinhalese)", new String[]{"si", "si"});
        languageMap.put("Slovak", new String[]{"sk", "sk"});
        languageMap.put("Slovenian", new String[]{"sl", "sl"});
        languageMap.put("Somali", new String[]{"so", ""});
        languageMap.put("Spanish", new String[]{"es", "es"});
        languageMap.put("Sundanese", new String[]{"su", "su"});
        // Its code sw is the same as the default ToLang.
        languageMap.put("Swahili", new String[]{"sw", "sw"});
        languageMap.put("Swedish", new String[]{"sv", "sv"});
        languageMap.put("Tagalog (Filipino)", new String[]{"tl", "tl"});
        languageMap.put("Tajik", new String[]{"tg", "tg"});
        languageMap.put("Tamil", new String[]{"ta", "ta"});
        languageMap.put("Telugu", new String[]{"te", "te"});
        languageMap.put("Thai", new String[]{"th", "th"});
        languageMap.put("Turkish", new String[]{"tr", "tr"});
        languageMap.put("Ukrainian", new String[]{"uk", "uk"});
        languageMap.put("Urdu", new String[]{"ur", "ur"});
        languageMap.put("Uzbek", new String[]{"uz", "uz"});
        languageMap.put("Vietnamese", new String[]{"vi", "vi"});
        languageMap.put("Welsh", new String[]{"cy", "cy"});
        languageMap.put("Xhosa", new String[]{"xh", "xh"});
        languageMap.put("Yiddish", new String[]{"yi", "yi"});
        languageMap.put("Yoruba", new String[]{"yo", ""});
        languageMap.put("Zulu", new String[]{"zu", ""});
        return languageMap;
    }

    /**
     * An empty query restores the full list; otherwise keeps, in langnameList order, the names
     * whose lower-cased form contains the lower-cased query, e.g. an matches German, Indonesian
     * and Japanese.
     */
    public void searchLangauge(String query) {
        LogUtils.log("search", "search :: " + query);
        // Only a zero-length query counts as empty; a single space is searched and matches names
        // containing a space, such as Haitian Creole.
        if (query.length() == 0) {
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, langnameList) {
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView textView = (TextView) view.findViewById(android.R.id.text1);
                    textView.setTypeface(ResourcesCompat.getFont(getApplicationContext(), 2131296261));
                    return view;
                }

            };
            langList.setAdapter(adapter);
            LogUtils.log("search", "search :: " + langnameList.length);

        } else {
            ArrayList<String> matches = new ArrayList<>();

            // A linear scan of every name on each keystroke.
            for (String name : langnameList)
                if (name.toLowerCase().contains(query.toLowerCase())) {
                    matches.add(name);

                }

            LogUtils.log("search", "search :: " + matches.size());

            // If nothing matches, this adapter is empty and the list shows no rows.
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, matches) {
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView textView = (TextView) view.findViewById(android.R.id.text1);
                    textView.setTypeface(ResourcesCompat.getFont(getApplicationContext(), 2131296261));
                    return view;
                }

            };
            langList.setAdapter(adapter);
            langList.deferNotifyDataSetChanged();
        }

    }
}
