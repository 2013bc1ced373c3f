/*
 * Runs one fill-in-the-missing-letters question as a RecyclerView list, with one row per slot of
 * the word. Each row shows the slot's current letter, a letter from the shuffled answer on its
 * left and a random letter on its right. setQuestion must run before the list binds, because it
 * installs the slot list and builds the two letter lists that bindItem reads by position. Tapping
 * a side letter writes it into one of the first two blank slot fields, and that field's text
 * watcher copies the text back into typedLetters, joins every slot and passes the result to
 * checkAnswer. checkAnswer scores a full-length word once on the hosting MissingWordActivity,
 * plays a sound and, after one second, moves to the next question or to the results screen.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.SwahiliTranslatorApp;
import com.ac.swahilitoenglishtranslator.ui.MissingWordActivity;
import com.ac.swahilitoenglishtranslator.ui.QuizResultActivity;
import com.ac.swahilitoenglishtranslator.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import app.main.EventLogger;

public class MissingWordAdapter extends RecyclerView.Adapter<MissingWordAdapter.WordViewHolder> {
    /**
     * Index into editTexts that the next side-letter tap fills; it toggles between 0 and 1, and
     * onCreateViewHolder resets it to 0.
     */
    int focusIndex;
    /**
     * Current text of each slot, one entry per row, with an empty string marking a blank slot;
     * getItemCount reads its size.
     */
    public ArrayList<String> typedLetters = new ArrayList<>();
    /**
     * Blank slot fields in the order their rows were bound; taps fill only index 0 and 1.
     */
    public ArrayList<EditText> editTexts = new ArrayList<>();
    /**
     * This list and exampleViews get a new entry on every bind, so a row bound twice is listed
     * twice.
     */
    public ArrayList<TextView> meaningViews = new ArrayList<>();
    public ArrayList<TextView> exampleViews = new ArrayList<>();
    public MissingWordActivity activity;
    public Context context;
    /**
     * Word that the joined slots are compared with, ignoring case.
     */
    String answer = "";
    /**
     * Letters of answer in shuffled order, one per row on the left side.
     */
    ArrayList<String> scrambledAnswer = new ArrayList<>();
    /**
     * One random lowercase letter per slot, shown on the right side of each row.
     */
    ArrayList<String> randomLetters = new ArrayList<>();
    public AdapterSource sourceAdapter;

    public MissingWordAdapter(MissingWordActivity activity) {
        this.activity = activity;
    }

    /**
     * Even positions get a primary background with white text, and odd ones a white fill with
     * primary text, so position 3 gets the white fill. Relies on context, which onCreateViewHolder
     * sets.
     */
    void styleRow(int position, MissingWordAdapter.WordViewHolder holder) {

        if (position % 2 == 0) {
            holder.btnAns.setBackgroundResource(R.color.colorPrimary);
            holder.btnAns.setTextColor(context.getResources().getColor(R.color.white));

        } else {
            holder.btnAns.setBackgroundResource(R.color.border_fill_white);
            holder.btnAns.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Reads typedLetters, scrambledAnswer and randomLetters at position, so all three must hold at
     * least getItemCount entries; every listener made here captures the position of this bind.
     */
    void bindItem(MissingWordAdapter.WordViewHolder holder, final int position) {
        styleRow(position, holder);
        Log.e("positioin", "" + position + holder);
        // A recycled holder drops the watcher of its previous position before its text is set.
        holder.btnAns.removeTextChangedListener(holder.watcher);
        holder.btnAns.setText("" + typedLetters.get(position));
        holder.meaning.setText("" + scrambledAnswer.get(position));
        holder.meaning.setCursorVisible(true);
        holder.example.setText("" + randomLetters.get(position));
        holder.example.setCursorVisible(true);

        meaningViews.add(holder.meaning);
        exampleViews.add(holder.example);
        // Only a slot that is still blank becomes a tap target in editTexts; both branches make
        // the field non-focusable, so letters arrive through the side taps.
        if (typedLetters.get(position).equalsIgnoreCase("")) {
            holder.btnAns.setFocusable(false);
            editTexts.add(holder.btnAns);

        } else {
            holder.btnAns.setFocusable(false);
        }

        // The new listener is kept in holder.watcher so that the next bind of this holder can
        // remove it.
        holder.btnAns.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


                // Stores this slot's new text, then joins all slots in order and hands the join to
                // checkAnswer once, at the last index; slots "s","i","m","b","a" join to "simba".
                typedLetters.set(position, charSequence.toString());
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < typedLetters.size(); j++) {
                    sb.append(typedLetters.get(j));
                    if (j == typedLetters.size() - 1) {
                        checkAnswer(sb.toString());
                    }
                }

                moveFocus();


            }

            private void moveFocus() {
                // Focus moves to the second blank only when exactly two blanks are registered.
                if (editTexts.size() == 2) {

                    editTexts.get(1).requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Writes this row's random letter into the blank at focusIndex and points focusIndex at
        // the other of the first two blanks; setText fires that field's watcher, which updates
        // typedLetters and checks the answer.
        holder.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedLetter = randomLetters.get(position);


                // An index past the registered blanks throws before focusIndex changes, and the
                // exception is only printed.
                try {
                    if (focusIndex == 0) {
                        editTexts.get(focusIndex).setText("" + selectedLetter);
                        focusIndex = 1;
                    } else {
                        editTexts.get(focusIndex).setText("" + selectedLetter);
                        focusIndex = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Same as the right side, but writes this row's letter from the shuffled answer.
        holder.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedLetter = scrambledAnswer.get(position);


                try {
                    if (focusIndex == 0) {
                        editTexts.get(focusIndex).setText("" + selectedLetter);
                        focusIndex = 1;
                    } else {
                        editTexts.get(focusIndex).setText("" + selectedLetter);
                        focusIndex = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Loads a new question: the caller's slot list becomes typedLetters itself, the answer's
     * letters are shuffled, and randomLetters is refilled with one letter per slot.
     */
    public void setQuestion(MissingWordActivity activity, ArrayList<String> slots, String word) {
        typedLetters.clear();
        randomLetters.clear();
        typedLetters = slots;
        answer = word;
        this.activity = activity;
        EventLogger.logEvent("Answer : ", "" + word);
        scrambledAnswer = shuffleCharacters(answer);
        Random rand = new Random();

        for (int i = 0; i < slots.size(); i++) {
            // nextInt(26) gives 0 to 25, and adding 97 maps that to 'a' through 'z': 0 gives 'a'
            // and 25 gives 'z'.
            char generatedChar = (char) (rand.nextInt(26) + 97);
            randomLetters.add(String.valueOf(generatedChar));

        }
    }


    @Override
    public void onBindViewHolder(MissingWordAdapter.WordViewHolder holder, int position) {

        // Any exception while binding, such as a letter list shorter than typedLetters, is
        // printed, and the row keeps whatever was set before it.
        try {
            bindItem(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MissingWordAdapter.WordViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent's context is kept for styleRow, the toast and the results intent.
        context = viewGroup.getContext();
        focusIndex = 0;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.missing_word_row_item, viewGroup, false);
        return new MissingWordAdapter.WordViewHolder(view);
    }

    void checkAnswer(String typedWord) {

        // Acts only once the joined slots are as long as the answer: with answer "simba", slots
        // joining to "smba" are just logged, and after the blank gets "i" the word "simba" is
        // scored.
        if (typedWord.length() == answer.length()) {
            Log.w("check", " Fullfill : " + typedWord);

            // attendOrNot is set to 0 here so that each question is scored once; while it is not
            // 1, a full-length word only shows a toast.
            if (activity.attendOrNot == 1) {
                activity.attendOrNot = 0;
                activity.totAttend++;
                if (answer.equalsIgnoreCase(typedWord)) {
                    activity.totRight++;
                    Log.w("check", " True : " + typedWord);

                    SwahiliTranslatorApp.playSound(activity, R.raw.str_true, "play", "game");
                } else {
                    activity.totWrong++;
                    Log.w("check", " False : " + typedWord);

                    SwahiliTranslatorApp.playSound(activity, R.raw.str_false, "play", "game");

                }


                // After one second, goes on to the next question unless attendCurQue equals
                // missing_word_que_limit, which must parse as an integer; at the limit it opens
                // QuizResultActivity with the right, wrong and skipped counts as strings.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (activity.attendCurQue != Integer.parseInt(context.getResources().getString(R.string.missing_word_que_limit))) {
                            activity.nextQuestion();

                        } else {
                            Intent moveToResults = new Intent(context, QuizResultActivity.class);
                            moveToResults.putExtra("rightAns", "" + activity.totRight);
                            moveToResults.putExtra("wrongAns", "" + activity.totWrong);
                            moveToResults.putExtra("skipQus", "" + activity.skipQue);
                            context.startActivity(moveToResults);
                        }
                    }
                }, 1000);

            } else {
                ToastHelper.showToast(context, "Attend Next Word");
            }

        } else {
            Log.w("check", " unFullfill : " + typedWord);
        }
    }

    public void setSourceAdapter(AdapterSource sourceAdapter) {
        this.sourceAdapter = sourceAdapter;
    }

    @Override
    public int getItemCount() {


        return typedLetters.size();

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Splits the word into one-character strings and shuffles them, so "abc" gives "a","b","c" in
     * some order; an empty word gives a single empty string.
     */
    ArrayList<String> shuffleCharacters(String word) {
        ArrayList<String> letters = new ArrayList<>();
        String[] parts = word.split("");
        for (int i = 0; i < parts.length; i++) {
            letters.add(parts[i]);
        }
        Collections.shuffle(letters);

        return letters;
    }

    /**
     * Holds one row's views: btnAns is the slot field, meaning and example show the left and right
     * letters, and left and right are their tap areas.
     */
    public static class WordViewHolder extends RecyclerView.ViewHolder {


        public EditText btnAns;

        public TextView meaning;
        public TextView example;
        public RelativeLayout left;
        public RelativeLayout right;
        TextWatcher watcher;

        public WordViewHolder(View view) {
            super(view);
            btnAns = view.findViewById(R.id.btnAnswer);
            meaning = view.findViewById(R.id.tvMeaning);
            example = view.findViewById(R.id.tvExample);
            left = view.findViewById(R.id.left_ll);
            right = view.findViewById(R.id.right_ll);

        }
    }

    public interface AdapterSource {
    }
}
