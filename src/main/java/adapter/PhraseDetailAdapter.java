/*
 * Lists phrase items for a ListView, each row showing the Swahili text, the English text rendered
 * from HTML and an optional "Related to" label, with buttons to share the pair and to speak the
 * English. getFilter narrows the shown list to items whose English starts with the typed text,
 * ignoring case, while allItems stays whole. All row reads go through displayedItems by position,
 * so taps act on the filtered order at the moment they happen.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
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
import com.ac.swahilitoenglishtranslator.model.PharsesDetailItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhraseDetailAdapter extends BaseAdapter implements Filterable {

    /**
     * Unfiltered items; every filter pass reads from this list.
     */
    public List<PharsesDetailItem> allItems;
    /**
     * Shown as "Related to <word>" on every row; null or empty leaves the label blank.
     */
    public String relatedWord;
    /**
     * Items currently shown; starts as the same list as allItems and is swapped by publishResults.
     */
    private List<PharsesDetailItem> displayedItems = null;
    private TextToSpeech tts;
    Context context;
    /**
     * Static, so all instances share it, and each constructor call replaces it with one from its
     * own context.
     */
    private static LayoutInflater inflater = null;

    public PhraseDetailAdapter(List<PharsesDetailItem> items, Context context) {
        this.allItems = items;
        this.displayedItems = items;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setRelatedWord(String relatedWord) {
        this.relatedWord = relatedWord;
    }


    /**
     * Counts the filtered list, not allItems.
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
                // Swaps in the filter's result and redraws; an empty constraint puts back allItems
                // itself.
                displayedItems = (ArrayList<PharsesDetailItem>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Null or empty input returns the full list; otherwise both sides are upper-cased
                // and matched as a prefix, so "go" keeps "Good morning" but not "Let's go". The
                // raw English string is compared, so any markup at its start counts.
                if (constraint == null || constraint.length() == 0) {
                    results.count = allItems.size();
                    results.values = allItems;
                } else {
                    List<PharsesDetailItem> matches = new ArrayList<PharsesDetailItem>();
                    String prefix = constraint.toString().toUpperCase();
                    for (PharsesDetailItem item : allItems) {
                        if (item.getEnglish().toUpperCase().startsWith(prefix)) {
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

    public Object getItem(int position) {
        return displayedItems.get(position);
    }

    /**
     * The position in the shown list serves as the id, so ids change whenever the filter changes.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a fresh row on every call, ignoring convertView, and fills it from displayedItems
     * at position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = inflater.inflate(R.layout.pharses_detaillist_row, null);
        TextView tvRelated = vi.findViewById(R.id.tv_related);
        TextView tvEnglish = vi.findViewById(R.id.tvEnglish);
        TextView tvSwahiliText = vi.findViewById(R.id.tvSwahiliText);

        final ImageView iShare = vi.findViewById(R.id.iShare);
        final ImageView iSound = vi.findViewById(R.id.iSound);

        tvSwahiliText.setText(displayedItems.get(position).getSwahili());
        // English is parsed as HTML for display, while Swahili is set as plain text.
        tvEnglish.setText(Html.fromHtml(displayedItems.get(position).getEnglish()));
        Log.d("Title", "title : " + relatedWord);
        if (!TextUtils.isEmpty(relatedWord)) {
            tvRelated.setText("Related to " + relatedWord);
        } else {
            tvRelated.setText("");
        }
        // onInit runs asynchronously. The sound button is enabled only when US English is
        // available. The engine is made once, for the first row built, and every row speaks
        // through it until shutdown.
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

        // Shares the android_dir link followed by "English => Swahili" as plain text through a
        // chooser; in this text the Swahili goes through Html.fromHtml and the English stays raw.
        iShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(context.getString(R.string.android_dir));
                String message = uri + "\n" + displayedItems.get(position).getEnglish() + " => " + Html.fromHtml(displayedItems.get(position).getSwahili());

                Intent shareIntent;
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                context.startActivity(Intent.createChooser(shareIntent, "Share To..").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        iSound.setOnClickListener(new View.OnClickListener() {
            private void speakItem() {
                // QUEUE_FLUSH drops speech still queued, so a new tap cuts off the previous
                // phrase.
                tts.speak(displayedItems.get(position).getEnglish(), TextToSpeech.QUEUE_FLUSH, null);
            }

            @Override
            public void onClick(View v) {
                speakItem();
            }
        });

        return vi;
    }

    /**
     * Releases the speech engine that the rows share; the screen calls this when it is destroyed.
     */
    public void shutdown() {
        // Does nothing if no row has been built yet, since tts is then still null.
        if (tts != null) {
            tts.shutdown();
        }
    }
}
