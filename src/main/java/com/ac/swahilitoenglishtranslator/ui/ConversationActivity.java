package com.ac.swahilitoenglishtranslator.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import adapter.ChatAdapter;
import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.ChatMessage;
import com.ac.swahilitoenglishtranslator.utils.AppConfig;
import com.ac.swahilitoenglishtranslator.utils.TinyDB;
import com.ac.swahilitoenglishtranslator.utils.ToastHelper;
import app.main.EventLogger;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import api.TranslationApiClient;
import network.ApiCall;
import network.ApiCallback;
import network.HttpResponse;

import org.json.JSONArray;

/**
 * Chat screen that translates between English and Swahili. Each typed or spoken entry is added as
 * a source bubble and sent for translation. The reply becomes a second bubble, and the whole list
 * is saved under the TinyDB key "mychat". Tapping a bubble speaks it.
 */
public class ConversationActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    /**
     * These request codes tell onActivityResult which direction a speech result is for. FROM means
     * English to Swahili and TO means Swahili to English.
     */
    private static final int REQ_CODE_SPEECH_INPUT_FROM = 1;
    private static final int REQ_CODE_SPEECH_INPUT_TO = 2;
    private EditText mEditTextChatKeyboardInput;
    public ChatAdapter chatArrayAdapter;
    private ListView mListView;
    /**
     * True means English input is translated to Swahili, false the reverse. It is also the side
     * flag stored in every new ChatMessage.
     */
    private boolean mLeftSide;
    /**
     * TranslateText builds its source bubble from this field, not from its argument, so set this
     * field before calling it.
     */
    private String mChatInput;
    private TextToSpeech mTextToSpeech;
    volatile boolean activityRunning;
    ImageView backgroundimg;
    /**
     * The speak parameters are reused for every call, so every utterance gets the same id,
     * "UniqueID".
     */
    HashMap<String, String> map = new HashMap<>();
    private Dialog process_tts;
    private Dialog offlineDialog;
    private ImageView tvEmptyText;
    ImageView iv_back_icon;


    private void init() {
        activityRunning = true;

        iv_back_icon = findViewById(R.id.iv_back_icon);
        iv_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        FloatingActionButton micButton = findViewById(R.id.ivSendImgAsChat);
        TextView txtOfflineMessage = findViewById(R.id.txt_OfflineMsg);

        mListView = findViewById(R.id.chatListView);
        tvEmptyText = findViewById(R.id.tv_empty_text);
        chatArrayAdapter = new ChatAdapter(getApplicationContext(), 2131558619);
        chatArrayAdapter.setLanguages(AppConfig.englishName, AppConfig.swahiliName);
        mEditTextChatKeyboardInput = (EditText) findViewById(R.id.edTxt_ChatKeyboard);

        mEditTextChatKeyboardInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditTextChatKeyboardInput.requestFocus();
            }
        });

        process_tts = new Dialog(this);
        process_tts.setContentView(2131558503);
        process_tts.setTitle(getString(2131886337));
        TextView titleDialog = (TextView) process_tts.findViewById(android.R.id.title);

        mTextToSpeech = new TextToSpeech(this, this);

        // When offline, the adapter is never attached and the send and microphone buttons get no
        // listeners. The screen stays inert until it is recreated.
        if (!isOnline()) {
            showOfflineDialog(ConversationActivity.this);
            txtOfflineMessage.setVisibility(View.VISIBLE);


        } else {
            txtOfflineMessage.setVisibility(View.GONE);
            mListView.setAdapter(chatArrayAdapter);

            micButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, AppConfig.englishCode);
                    i.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(2131886348));


                    try {
                        startActivityForResult(i, REQ_CODE_SPEECH_INPUT_FROM);
                    } catch (ActivityNotFoundException a) {
                        Toast.makeText(getApplicationContext(),
                                getString(2131886252),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

            ImageView send_icon = (ImageView) findViewById(R.id.send_icon);

            mEditTextChatKeyboardInput.setText("");
            mEditTextChatKeyboardInput.requestFocus();
            final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditTextChatKeyboardInput, InputMethodManager.SHOW_IMPLICIT);

            send_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a zero-length entry is rejected; whitespace-only text still goes to
                    // translation.
                    if (mEditTextChatKeyboardInput.getText().toString().equalsIgnoreCase(""))
                        Toast.makeText(ConversationActivity.this, "Enter text", Toast.LENGTH_SHORT).show();
                    else {
                        imm.hideSoftInputFromWindow(mEditTextChatKeyboardInput.getWindowToken(), 0);
                        mChatInput = mEditTextChatKeyboardInput.getText().toString();
                        // Typed text is always treated as English to be translated to Swahili.
                        mLeftSide = true;

                        TranslateText(mChatInput);
                    }
                }
            });


            mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            mListView.setAdapter(chatArrayAdapter);
            //to scroll the list view to bottom on data change
            chatArrayAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    mListView.setSelection(chatArrayAdapter.getCount() - 1);
                }
            });
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each bubble is spoken in the language code it was stored with, so source and
                    // translated bubbles are read in different languages.
                    ChatMessage chatMessage = chatArrayAdapter.getItem(position);
                    if (chatMessage != null) {
                        speakOut(chatMessage.getmMessage(), chatMessage.getmLanguageCode());
                    }
                }
            });
        }
        setVisibibleInvisbleTxt();

    }


    /**
     * to send the chat message
     */


    private boolean sendChatMessage(String message) {
        // Adds the translated bubble and saves the list. The target language comes from mLeftSide
        // at the moment the response arrives, not when the request was sent. The method always
        // returns true.
        Log.e("LOG_TAG", "New chat ---------> " + mChatInput + " " + message);
        String lang_to;
        if (mLeftSide) {
            lang_to = AppConfig.swahiliCode;
        } else {
            lang_to = AppConfig.englishCode;
        }

        // The second argument is true here and false for the source bubble added in TranslateText.
        chatArrayAdapter.add(new ChatMessage(mLeftSide, true, message, lang_to));
        setVisibibleInvisbleTxt();
        addTotinyDB();
        return true;
    }

    /*
     * Speaks out the given text in the specific language
     */


    private void speakOut(String text, String languageCode) {
        // LANG_MISSING_DATA opens the system installer for voice data and speaks nothing.
        // LANG_NOT_SUPPORTED only shows a message.
        int result = mTextToSpeech.setLanguage(new Locale(languageCode));
        Log.e("Inside", "speakOut " + languageCode + " " + result);
        if (result == TextToSpeech.LANG_MISSING_DATA) {
            Toast.makeText(getApplicationContext(),
                    getString(2131886253),
                    Toast.LENGTH_SHORT).show();
            Intent installIntent = new Intent();
            installIntent.setAction(
                    TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            startActivity(installIntent);
        } else if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(getApplicationContext(),
                    getString(2131886252),
                    Toast.LENGTH_SHORT).show();
        } else {
            process_tts.show();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UniqueID");
            // QUEUE_FLUSH drops any speech still playing or queued.
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
        }
    }

    /**
     * Sends one translation request, with newlines turned into spaces first. On failure only a
     * message is shown and the source bubble gets no reply. The input field is cleared only when a
     * translation arrives.
     */
    void GooglieTraslator(String lang_From, String lang_to, String text) {
        text = text.replace("\n", " ");


        TranslationApiClient.getService().translate(lang_From, lang_to, text).enqueue(new ApiCallback<JsonElement>() {
            @Override
            public void onFailure(ApiCall<JsonElement> call, Throwable t) {
                ToastHelper.showToast(getApplicationContext(), "Check Internet ...");
            }

            @Override
            public void onResponse(ApiCall<JsonElement> call, HttpResponse<JsonElement> response) {
                // A body that fails to parse yields an empty string, which is treated as a failed
                // request, so no empty bubble is added or saved.
                String translated = getTranslatedText(response.body().toString());
                if (translated.isEmpty()) {
                    onFailure(call, null);
                    return;
                }
                sendChatMessage(translated);

                mEditTextChatKeyboardInput.setText("");

            }
        });


    }


    /**
     * Rejects empty text and picks the direction from mLeftSide. The source bubble is added before
     * the request, so it always sits above its translation.
     */
    void TranslateText(String text) {

        if (text.isEmpty()) {
            ToastHelper.showToast(getApplicationContext(), "Enter Text ...");
        } else {
            String lang_From, lang_to;
            if (mLeftSide) {
                lang_From = AppConfig.englishCode;
                lang_to = AppConfig.swahiliCode;
            } else {
                lang_From = AppConfig.swahiliCode;
                lang_to = AppConfig.englishCode;
            }


            chatArrayAdapter.add(new ChatMessage(mLeftSide, false, mChatInput, lang_From));
            GooglieTraslator(lang_From, lang_to, text);
        }


    }


    /**
     * Rewrites the whole saved list each time; it is called after every translated bubble.
     */
    public void addTotinyDB() {

        TinyDB tinyDB = new TinyDB(ConversationActivity.this);

        tinyDB.putList("mychat", chatArrayAdapter.getMessages());


    }


    /**
     * Appends the saved chat to the adapter without clearing it first. It must therefore run once,
     * and only after init has created the adapter.
     */
    public void getItemslist() {

        TinyDB tinyDB = new TinyDB(ConversationActivity.this);


        ArrayList<ChatMessage> messages = tinyDB.getList("mychat", ChatMessage.class);

        for (ChatMessage message :
                messages) {
            chatArrayAdapter.add(message);
        }
        setVisibibleInvisbleTxt();
        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        EventLogger.logEvent("itemschat", "" + messages.size());
    }


    /**
     * Expects a nested array: for example, [[["Hello","Habari",null]]] gives "Hello". Any parse
     * error or different shape returns an empty string.
     */
    static String getTranslatedText(String rawResponse) {

        try {

            // the translated text is the first element of the first nested array
            JSONArray json = new JSONArray(rawResponse);
            Log.e("res", "json0" + json);
            JSONArray sentences = json.getJSONArray(0);
            Log.e("res", "json1" + sentences);
            JSONArray firstSentence = sentences.getJSONArray(0);
            Log.e("res", "json2" + sentences.get(0).toString());
            return firstSentence.get(0).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";


    }


    /**
     * to check internet connectivity
     */
    public boolean isOnline() {
        // With no active network, NetworkInfo is null. Any exception is also treated as offline.
        try {
            ConnectivityManager cm = (ConnectivityManager) ConversationActivity.this.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected())
                return true;
            return false;
        } catch (Exception e) {
            Log.e("LOG_TAG", e.getMessage());
            return false;
        }
    }

    /**
     * Shows the recognizer's alternatives in a dialog. Picking one sets mChatInput and the
     * direction, then translates it. Non-OK results and null data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final ArrayList<String> matchesText;
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT_FROM:
                if (resultCode == RESULT_OK && null != data) {
                    final Dialog match_text_dialog = new Dialog(ConversationActivity.this);
                    match_text_dialog.setContentView(2131558502);
                    match_text_dialog.setTitle(getString(2131886346));
                    ListView textlist = (ListView) match_text_dialog.findViewById(R.id.list);
                    // Kept in a final local so the item listener indexes the same list that backs
                    // the adapter.
                    matchesText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(ConversationActivity.this, android.R.layout.simple_list_item_1, matchesText);
                    textlist.setAdapter(adapter);
                    textlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mChatInput = matchesText.get(position);
                            mLeftSide = true;
                            match_text_dialog.dismiss();
                            TranslateText(mChatInput);
                        }
                    });
                    match_text_dialog.show();
                }
                break;
            case REQ_CODE_SPEECH_INPUT_TO:
                if (resultCode == RESULT_OK && null != data) {
                    final Dialog match_text_dialog = new Dialog(ConversationActivity.this);
                    match_text_dialog.setContentView(2131558502);
                    match_text_dialog.setTitle(getString(2131886346));
                    ListView textlist = (ListView) match_text_dialog.findViewById(R.id.list);
                    matchesText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(ConversationActivity.this, android.R.layout.simple_list_item_1, matchesText);
                    textlist.setAdapter(adapter);
                    textlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mChatInput = matchesText.get(position);
                            mLeftSide = false;
                            match_text_dialog.dismiss();
                            TranslateText(mChatInput);
                        }
                    });
                    match_text_dialog.show();
                }
                break;
        }
    }


    /**
     * init must run before getItemslist, which needs the adapter and list view that init creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(2131558446);

        init();
        backgroundimg = (ImageView) findViewById(R.id.backgroundimg);
        // nextInt(length - 1) gives 0 to length - 2, for example 0 to 3 with five URLs. It throws
        // if the array has fewer than two entries.
        int randomNum = new Random().nextInt(AppConfig.sampleImageUrls.length - 1);
        String imageURL = AppConfig.sampleImageUrls[randomNum];


        getItemslist();


    }


    /**
     * Shuts down the speech engine so it is released along with the screen, and dismisses the
     * dialog that init always creates and the offline prompt if it was shown.
     */
    @Override
    public void onDestroy() {
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
        }
        activityRunning = false;
        process_tts.dismiss();
        if (offlineDialog != null) {
            offlineDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Sets English as the starting speech language; speakOut sets the language again before each
     * utterance. The progress listener is registered only when init succeeds.
     */
    @Override
    public void onInit(int status) {
        Log.e("Inside----->", "onInit");
        if (status == TextToSpeech.SUCCESS) {
            int result = mTextToSpeech.setLanguage(new Locale("en"));
            if (result == TextToSpeech.LANG_MISSING_DATA) {
                Toast.makeText(getApplicationContext(),
                        getString(2131886253),
                        Toast.LENGTH_SHORT).show();
            } else if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(getApplicationContext(),
                        getString(2131886252),
                        Toast.LENGTH_SHORT).show();
            }
            // Hiding on onStart is what closes the progress dialog opened by speakOut.
            mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String id) {
                    Log.e("Inside", "OnStart");
                    process_tts.hide();
                }

                @Override
                public void onError(String id) {
                }

                @Override
                public void onDone(String id) {
                }
            });
        } else {
            Log.e("LOG_TAG", "TTS Initilization Failed");
        }
    }


    @Override
    protected void onPause() {
        // Stops speech when the screen leaves the foreground.
        if (mTextToSpeech != null)
            mTextToSpeech.stop();
        super.onPause();
    }

    /**
     * Offline prompt. It cannot be cancelled, so only No closes it; Ok opens Wi-Fi settings and
     * leaves the dialog showing.
     */
    public void showOfflineDialog(Activity context) {
        final Dialog popupDialog = offlineDialog = new Dialog(context);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView, otherwise the platform throws.
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setCancelable(false);
        popupDialog.setContentView(2131558507);
        Button btnNo = (Button) popupDialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });

        Button btnOk = (Button) popupDialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

            }
        });

        popupDialog.show();
    }

    /**
     * Shows the empty-chat placeholder only while the adapter has no messages. Call this after
     * each change to the adapter.
     */
    public void setVisibibleInvisbleTxt() {
        if (chatArrayAdapter.getCount() > 0) {
            tvEmptyText.setVisibility(View.GONE);
        } else {
            tvEmptyText.setVisibility(View.VISIBLE);
        }
    }
}
