/*
 * Wraps a SQLite dictionary file shipped in the app's assets, copies it into the database
 * directory on demand, and maps query rows into the app's model objects. Every query goes through
 * db(), which calls createDataBase() and then getWritableDatabase(), so callers need no separate
 * open step. All word queries share the column order in WORD_COLUMNS and the row mapping in
 * words(). The quiz methods share state: getQuizWord() stores its word in lastQuestion, and
 * getWrongAnswers() reads that word to keep it and its meaning out of the wrong answers, so it
 * belongs after getQuizWord().
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ac.swahilitoenglishtranslator.model.IdiomsDetailItem;
import com.ac.swahilitoenglishtranslator.model.IdiomsItem;
import com.ac.swahilitoenglishtranslator.model.ListItem;
import com.ac.swahilitoenglishtranslator.model.PharsesDetailItem;
import com.ac.swahilitoenglishtranslator.model.PharsesItem;
import com.ac.swahilitoenglishtranslator.model.SentenseItem;
import com.ac.swahilitoenglishtranslator.model.WordModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The bundled dictionary database (assets/dictionary.db, built from assets/dictionary.sql). It is
 * copied to the app's database path on first use; every query makes sure of that first.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "dictionary.db";
    /**
     * The trailing space lets each query append its clause directly; words() reads columns by
     * position, so this order of id, english, swahili, fav must match its indexes.
     */
    private static final String WORD_COLUMNS = "SELECT id, english, swahili, fav FROM words ";

    private final Context context;
    /**
     * The last quiz question from getQuizWord(), left out of the wrong answers from
     * getWrongAnswers().
     */
    private WordModel lastQuestion;

    public DatabaseHelper(Context context) {
        // Version 1 with an empty onCreate and onUpgrade means no tables are created or migrated
        // here; the schema comes only from the copied file.
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the copied asset.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Copies the bundled database from assets, unless it is already in place.
     */
    public void createDataBase() throws IOException {
        File dbFile = context.getDatabasePath(DB_NAME);
        // An existing file is kept as it is, so favourites written into it survive, and calling
        // this before every query costs only a file check.
        if (dbFile.exists()) {
            return;
        }
        // The databases directory may not exist yet before any database has been opened, and
        // FileOutputStream would fail without it.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * Opens the database, copying it first if needed; throws SQLException if it cannot.
     */
    public void openDataBase() {
        db();
    }

    private SQLiteDatabase db() {
        try {
            createDataBase();
        } catch (IOException e) {
            // IOException is checked, so it is rethrown as the unchecked SQLException; the query
            // methods keep plain signatures and still fail if the copy cannot be made.
            throw new SQLException("Cannot copy " + DB_NAME, e);
        }
        // The copy runs first so that this opens the bundled file instead of letting
        // SQLiteOpenHelper create an empty database at that path.
        return getWritableDatabase();
    }

    private ArrayList<ListItem> words(String sql, String... args) {
        ArrayList<ListItem> list = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                // ListItem takes English, Swahili, id, then fav, so columns 1, 2, 0 and 3 are
                // passed out of their select order.
                list.add(new ListItem(c.getString(1), c.getString(2), c.getString(0), c.getString(3)));
            }
        }
        return list;
    }

    public ListItem getRandomWord() {
        // get(0) throws IndexOutOfBoundsException if the words table is empty.
        return words(WORD_COLUMNS + "ORDER BY RANDOM() LIMIT 1").get(0);
    }

    /**
     * Search: up to 50 words whose English word starts with text, ignoring case.
     */
    public ArrayList<ListItem> searchWords(String text) {
        // instr(...) = 1 means the lowered text sits at the very start, a prefix match without
        // LIKE, so % and _ are taken literally: "He" finds "hello", while "teacher" gives 2 and is
        // left out.
        return words(WORD_COLUMNS + "WHERE instr(lower(english), lower(?)) = 1"
                + " ORDER BY english COLLATE NOCASE LIMIT 50", text);
    }

    public ArrayList<ListItem> getWordList(String count) {
        // count is bound as text and cast in SQL; text that is not a number casts to 0, giving an
        // empty list.
        return words(WORD_COLUMNS + "ORDER BY RANDOM() LIMIT CAST(? AS INTEGER)", count);
    }

    public ArrayList<ListItem> getFavouriteList() {
        // Only rows whose fav equals "1" count as favourites; updateFavorite writes the flag this
        // reads.
        return words(WORD_COLUMNS + "WHERE fav = ? ORDER BY english COLLATE NOCASE", "1");
    }

    public ArrayList<ListItem> getAllItems() {
        return words(WORD_COLUMNS + "ORDER BY english COLLATE NOCASE");
    }

    public void updateFavorite(ListItem item) {
        ContentValues values = new ContentValues();
        values.put("fav", item.Fav);
        // Only the fav column changes, matched by id; an id missing from the table updates no row
        // and raises no error.
        db().update("words", values, "id = ?", new String[]{item.WordId});
    }

    /**
     * Idiom groups.
     */
    public ArrayList<IdiomsItem> getIdiomsList() {
        ArrayList<IdiomsItem> list = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT id, name FROM idiom_groups ORDER BY id", null)) {
            while (c.moveToNext()) {
                list.add(new IdiomsItem(c.getInt(0), c.getString(1)));
            }
        }
        return list;
    }

    public ArrayList<IdiomsDetailItem> getIdiomsByGroup(String groupId) {
        ArrayList<IdiomsDetailItem> list = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT idiom, meaning FROM idioms WHERE group_id = ? ORDER BY id",
                new String[]{groupId})) {
            while (c.moveToNext()) {
                list.add(new IdiomsDetailItem(c.getString(0), c.getString(1)));
            }
        }
        return list;
    }

    public ArrayList<PharsesItem> getPharsesList() {
        ArrayList<PharsesItem> list = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT id, name, label FROM phrase_categories ORDER BY id", null)) {
            while (c.moveToNext()) {
                list.add(new PharsesItem(c.getInt(0), c.getString(1), c.getString(2)));
            }
        }
        return list;
    }

    public ArrayList<PharsesDetailItem> getPharsesDetail(String groupId) {
        ArrayList<PharsesDetailItem> list = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT english, swahili FROM phrases WHERE category_id = ? ORDER BY id",
                new String[]{groupId})) {
            while (c.moveToNext()) {
                list.add(new PharsesDetailItem(c.getString(0), c.getString(1)));
            }
        }
        return list;
    }

    public ArrayList<SentenseItem> getSentences() {
        ArrayList<SentenseItem> list = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT word, meaning, example FROM sentences ORDER BY id", null)) {
            while (c.moveToNext()) {
                list.add(new SentenseItem(c.getString(0), c.getString(1), c.getString(2)));
            }
        }
        return list;
    }

    /**
     * Quiz: a random word for the next question.
     */
    public WordModel getQuizWord() {
        ListItem word = getRandomWord();
        // Kept so getWrongAnswers() can leave this word out; each call replaces the previous one.
        lastQuestion = new WordModel(word.WordId, word.EnglishWord, word.SwahiliWord);
        return lastQuestion;
    }

    /**
     * Quiz: the right answer, the word's Swahili meaning.
     */
    public String getRightAnswer(WordModel word) {
        return word.getMeaning();
    }

    /**
     * Quiz: three wrong answers, meanings of other random words unlike the last question's.
     */
    public ArrayList<String> getWrongAnswers() {
        // Before any quiz word exists, both exclusions fall back to an empty string, so only rows
        // with an empty id or meaning are left out.
        String id = lastQuestion == null ? "" : lastQuestion.getId();
        String meaning = lastQuestion == null ? "" : lastQuestion.getMeaning();
        ArrayList<String> list = new ArrayList<>();
        // GROUP BY swahili drops duplicate meanings so the choices differ; with fewer than three
        // other distinct meanings the list comes back shorter.
        try (Cursor c = db().rawQuery("SELECT swahili FROM words WHERE id != ? AND swahili != ?"
                + " GROUP BY swahili ORDER BY RANDOM() LIMIT 3", new String[]{id, meaning})) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }
}
