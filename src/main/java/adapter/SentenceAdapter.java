/*
 * Lists sentence items for a ListView, each row showing the word, its meaning and an example, with
 * buttons to copy or share "word => meaning" and to speak the word. getFilter keeps the items
 * whose word starts with the typed text, ignoring case, and swaps displayedItems while allItems
 * stays whole. Every button reads displayedItems by position when it is tapped, so a row acts on
 * the filtered order then in force.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.SentenseItem;
import com.ac.swahilitoenglishtranslator.utils.IntentHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SentenceAdapter extends BaseAdapter implements Filterable {

    /**
     * Unfiltered items; every filter pass reads this list.
     */
    public List<SentenseItem> allItems;
    Context context;
    private TextToSpeech tts;
    /**
     * Items in view; the same list as allItems until a filter result replaces it.
     */
    private List<SentenseItem> displayedItems = null;
    private LayoutInflater inflater = null;

    public SentenceAdapter(List<SentenseItem> items, Context context) {
        this.allItems = items;
        this.context = context;
        this.displayedItems = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Reads the shown list, so position refers to the filtered order.
     */
    public SentenseItem getItem(int position) {
        return displayedItems.get(position);
    }

    /**
     * Size of the filtered list.
     */
    public int getCount() {
        return displayedItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Swaps in the filtered list and redraws; with no constraint this is allItems
                // itself.
                displayedItems = (ArrayList<SentenseItem>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Null or empty input restores everything; otherwise each word is upper-cased and
                // tested against the upper-cased input as a prefix, so "ha" keeps "habari" and
                // "Hapa" but not "asante".
                if (constraint == null || constraint.length() == 0) {
                    results.count = allItems.size();
                    results.values = allItems;
                } else {
                    List<SentenseItem> matches = new ArrayList<SentenseItem>();
                    String prefix = constraint.toString().toUpperCase();
                    for (SentenseItem item : allItems) {
                        if (item.word.toUpperCase().startsWith(prefix)) {
                            matches.add(item);
                        }
                    }
                    results.count = matches.size();
                    results.values = matches;
                }
                return results;
            }
        };
    }


    // builds the row view for the item at position
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Uses a freshly obtained inflater rather than the inflater field. convertView is ignored, so
        // every row is newly inflated.
        LayoutInflater rowInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = rowInflater.inflate(R.layout.sentense_list_row, null);
        final TextView tv_word_def = view.findViewById(R.id.tvWordDefText);
        TextView tv_word_exm = view.findViewById(R.id.tv_word_exm);
        TextView tvWord = view.findViewById(R.id.tvWord);

        ImageView iCopy = view.findViewById(R.id.iCopy);
        final ImageView iShare = view.findViewById(R.id.ivShare);
        final ImageView iSound = view.findViewById(R.id.ivSound);

        // One engine is created, for the first row built, and every row speaks through it until
        // shutdown. Only a successful init with US English enables the sound button.
        if (tts == null) tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = tts.setLanguage(Locale.US);
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                    } else {
                        iSound.setEnabled(true);
                    }
                } else {
                    Log.e("TTS", "Initilization Failed!");
                }
            }
        });
        // Meaning and example fill the two text fields, and the word goes in tvWord.
        tv_word_def.setText(displayedItems.get(position).getMeaning());
        tv_word_exm.setText(displayedItems.get(position).getExample());

        tvWord.setText(displayedItems.get(position).getWord());


        Log.e("Onclick", "bottomsheet copy");
        // Copies the android_dir link and "word => meaning" as one text through IntentHelper,
        // reading the word and meaning fields directly rather than through the getters used for
        // display.
        iCopy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Uri uri = Uri.parse(context.getString(R.string.android_dir));
                String message = uri + "\n" + displayedItems.get(position).word
                        + " => "
                        + displayedItems.get(position).meaning;
                new IntentHelper(context).copyToClipboard(message);

            }
        });


        // Sends the same text as the copy button, as plain text, through a chooser.
        iShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(context.getString(R.string.android_dir));
                String message = uri + "\n" + displayedItems.get(position).word
                        + " => "
                        + displayedItems.get(position).meaning;

                Intent shareIntent;
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                context.startActivity(Intent.createChooser(shareIntent, "Share To.."));
            }
        });

        iSound.setOnClickListener(new View.OnClickListener() {
            private void speakItem() {
                // Speaks the word, not the meaning; QUEUE_FLUSH makes a new tap replace speech
                // still playing.
                tts.speak(displayedItems.get(position).word, TextToSpeech.QUEUE_FLUSH, null);
            }

            @Override
            public void onClick(View v) {
                speakItem();
            }
        });
        return view;
    }

    /**
     * Position doubles as the id, so ids follow the filtered order.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Releases the speech engine that the rows share; the screen calls this when it is destroyed.
     */
    public void shutdown() {
        // Does nothing until a row has been built, as tts stays null until then.
        if (tts != null) {
            tts.shutdown();
        }
    }

}
