/*
 * Backs a chat-style list. Each ChatMessage passed to add is stored both in the ArrayAdapter's own
 * storage and in a private list, and getCount, getItem and getView read only the private list.
 * getView picks one of four row layouts from the message's getmTranslate and getmLeft flags. It
 * labels the row with the source or translated language name that setLanguages last stored, so
 * setLanguages should run before rows are drawn.
 */
package adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.ChatMessage;

import java.util.ArrayList;

public class ChatAdapter extends ArrayAdapter<ChatMessage> {

    /**
     * Both labels start empty, so rows drawn before setLanguages show a blank language label.
     */
    String translatedLanguage = "";
    String sourceLanguage = "";

    /**
     * This list is what getCount and getItem read; add and clear keep it in step with the
     * superclass storage.
     */
    private ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();

    public ChatAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);

    }

    @Override
    public void add(ChatMessage object) {
        super.add(object);
        messages.add(object);
    }

    public void setLanguages(String fromLanguage, String toLanguage) {
        sourceLanguage = fromLanguage;
        translatedLanguage = toLanguage;
    }

    @Override
    public ChatMessage getItem(int position) {
        // Reads the private list, so position must be below getCount; with 3 messages, position 3
        // throws IndexOutOfBoundsException.
        return messages.get(position);
    }

    @Override
    public void clear() {
        super.clear();
        messages.clear();
    }

    public ArrayList<ChatMessage> getMessages() {
        // Returns the list itself, so changes made through it change getCount and getItem but not
        // the superclass storage.
        return messages;
    }


    @Override
    public int getCount() {
        return messages.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ChatMessage message = getItem(position);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A non-null message gets a freshly inflated row on each call; convertView is returned
        // unchanged only when the item is null.
        if (message != null) {
            // Translated messages use the translate layouts with the translated label, others the
            // message layouts with the source label; getmLeft true selects the right-side layout.
            if (message.getmTranslate()) {
                if (message.getmLeft()) {
                    row = inflater.inflate(R.layout.right_translate, parent, false);
                } else {
                    row = inflater.inflate(R.layout.left_translate, parent, false);
                }
                TextView languageLabel = (TextView) row.findViewById(R.id.textViewFromDate);
                Log.e("lang", " ::: language_tra :::" + translatedLanguage);
                // Concatenating "" turns a null language into the text "null" instead of passing
                // null to setText.
                languageLabel.setText(translatedLanguage + "");
            } else {
                if (message.getmLeft()) {
                    row = inflater.inflate(R.layout.right_message, parent, false);
                } else {
                    row = inflater.inflate(R.layout.left_message, parent, false);
                }
                TextView languageLabel = (TextView) row.findViewById(R.id.textViewFromDate);
                languageLabel.setText(sourceLanguage + "");
                Log.e("lang", " ::: language_from :::" + sourceLanguage);
            }

            TextView tv = (TextView) row.findViewById(R.id.message);
            tv.setText(message.getmMessage());


            return row;
        }
        return row;
    }

}
