/*
 * Shows every row of the sentences table in a ListView and narrows it as the user types in the
 * search box. The adapter is built in onCreateView from DatabaseHelper.getSentences(), each text
 * change is handed to the adapter's filter, and onDestroyView calls the adapter's shutdown before
 * the fragment's view is released.
 */
package fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ac.swahilitoenglishtranslator.R;

import adapter.SentenceAdapter;
import database.DatabaseHelper;

/**
 * Lists the sentences of the bundled database; the search box filters them by word prefix.
 */
public class SentencesFragment extends Fragment {

    SentenceAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sentences, container, false);
        // Sentences are loaded once, synchronously on the main thread, each time the view is
        // created.
        adapter = new SentenceAdapter(
                new DatabaseHelper(requireContext()).getSentences(), requireActivity());
        ((ListView) view.findViewById(R.id.sentenceList)).setAdapter(adapter);
        ((EditText) view.findViewById(R.id.searchSentence)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires on every edit, so each keystroke starts a new filter pass
                // with the whole current text.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        adapter.shutdown();
        super.onDestroyView();
    }
}
