/*
 * Creates and upgrades a SQLite database with a token table built by cupboard and three hand-built
 * tables for notes, website logins and payment cards, then reads and writes their rows. Each
 * hand-built table has an autoincrement integer id and an archive flag of 0 or 1. Each public add
 * or update turns its model into ContentValues through a per-type mapper. The shared update and
 * delete match rows on id. The shared query runs a one-argument selection ordered by id and turns
 * each row back into a model through a per-type reader. The token class is registered when this
 * class loads, before any table is created.
 */
package talnetix.secure.authenticator.authy.Databse;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import talnetix.secure.authenticator.authy.BuildConfig;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Models.ModelPayment;
import talnetix.secure.authenticator.authy.UiUx.CardClass.PasswordUtils;
import talnetix.secure.authenticator.authy.UiUx.NotesClass.Model.ModelNote;
import talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Model.ModelPassword;

/**
 * The app's database: the token table (a cupboard entity, served by TokenProvider), the notes,
 * the password vault's websites and the payment cards.
 */
public class DatabaseService extends SQLiteOpenHelper {

    /**
     * Raising this number makes the helper call onUpgrade with the stored version; a fresh install
     * goes through onCreate instead, which already has every column.
     */
    private static final int DATABASE_VERSION = 2;
    /**
     * Where the database file lies on the device.
     */
    public static final File DATA_DIRECTORY_DATABASE = new File(Environment.getDataDirectory(),
            "data/" + BuildConfig.APPLICATION_ID + "/databases/" + PasswordUtils.PWD_DATABASE_NAME);

    /**
     * The key column of all three hand-built tables; update, delete, query and the readers all
     * rely on this one name.
     */
    private static final String ID = "id";
    /**
     * Holds the boolean as an integer: SQLite binds true as 1 and false as 0, which is why the
     * active lists select "0" and the archive lists select "1".
     */
    private static final String ARCHIVE = "archive";
    private static final String WEBSITE_NAME = "name";
    private static final String WEBSITE_DATE = "date";
    private static final String PAYMENT_TABLES = "payment";
    private static final String PAYMENT_NUMBER = "number";
    private static final String PAYMENT_NAME = "name";
    private static final String PAYMENT_CVV = "cvv";
    private static final String PAYMENT_EXTDATE = "extdate";

    static {
        // A static initializer runs when the class loads, before any constructor, so createTables
        // and upgradeTables already know the token entity.
        cupboard().register(TokenModel.class);
    }

    public DatabaseService(Context context) {
        // The file name is the same one that DATA_DIRECTORY_DATABASE points at.
        super(context, PasswordUtils.PWD_DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates the tables of every entity registered with cupboard, which here is only the
        // token table.
        cupboard().withDatabase(db).createTables();
        db.execSQL("CREATE TABLE " + PasswordUtils.NOTES_TABLES + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + PasswordUtils.NOTE_TITLE + " TEXT, " + PasswordUtils.NOTE_TEXT + " TEXT, " + ARCHIVE + " INTEGER)");
        db.execSQL("CREATE TABLE " + PasswordUtils.WEBSITE_TABLES + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + WEBSITE_NAME + " TEXT, " + PasswordUtils.WEBSITE_LOGIN + " TEXT, " + PasswordUtils.WEBSITE_PASSWORD + " TEXT, "
                + PasswordUtils.WEBSITE_URL + " TEXT, " + PasswordUtils.WEBSITE_DESCRIPTION + " TEXT, " + WEBSITE_DATE + " INTEGER, " + ARCHIVE + " INTEGER)");
        db.execSQL("CREATE TABLE " + PAYMENT_TABLES + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + PAYMENT_NUMBER + " TEXT, " + PAYMENT_NAME + " TEXT, " + PAYMENT_CVV + " TEXT, "
                + PAYMENT_EXTDATE + " TEXT, " + ARCHIVE + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cupboard only updates its own entity tables, so columns added to the hand-built tables
        // need explicit ALTER statements like the one below.
        cupboard().withDatabase(db).upgradeTables();
        // Version 1 had no description column for the websites.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE " + PasswordUtils.WEBSITE_TABLES + " ADD COLUMN " + PasswordUtils.WEBSITE_DESCRIPTION + " TEXT");
        }
    }

    /**
     * Every stored token, archived ones included.
     */
    public List<TokenModel> receiveAllTokensFromDb() {
        // Cupboard maps each row of the token table to a TokenModel, with no archive filter.
        return cupboard().withDatabase(getReadableDatabase()).query(TokenModel.class).list();
    }

    // Notes

    public void addNote(ModelNote note) {
        // The row id that insert returns is discarded, so the note object keeps whatever id it
        // had; re-read the list to learn the new id.
        getWritableDatabase().insert(PasswordUtils.NOTES_TABLES, null, noteValues(note));
    }

    public void updateNote(ModelNote note) {
        // When no row has this id, the update changes nothing and raises no error.
        update(PasswordUtils.NOTES_TABLES, noteValues(note), note.getId());
    }

    public void deleteNote(ModelNote note) {
        delete(PasswordUtils.NOTES_TABLES, note.getId());
    }

    public ModelNote getNote(int id) {
        // first turns an empty result into null, so a missing id gives null rather than an
        // exception.
        return first(query(PasswordUtils.NOTES_TABLES, ID + "=?", String.valueOf(id), this::readNote));
    }

    public List<ModelNote> getAllActiveNotes() {
        // Rows come back in ascending id order, which is oldest insert first.
        return query(PasswordUtils.NOTES_TABLES, ARCHIVE + "=?", "0", this::readNote);
    }

    public List<ModelNote> getAllArchiveNotes() {
        return query(PasswordUtils.NOTES_TABLES, ARCHIVE + "=?", "1", this::readNote);
    }

    private ContentValues noteValues(ModelNote note) {
        ContentValues values = new ContentValues();
        values.put(PasswordUtils.NOTE_TITLE, note.getTitle());
        values.put(PasswordUtils.NOTE_TEXT, note.getText());
        values.put(ARCHIVE, note.isArchive());
        return values;
    }

    private ModelNote readNote(Cursor cursor) {
        ModelNote note = new ModelNote();
        note.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
        note.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(PasswordUtils.NOTE_TITLE)));
        note.setText(cursor.getString(cursor.getColumnIndexOrThrow(PasswordUtils.NOTE_TEXT)));
        // Any stored value other than 1, including a null that getInt reads as 0, counts as not
        // archived.
        note.setArchive(cursor.getInt(cursor.getColumnIndexOrThrow(ARCHIVE)) == 1);
        return note;
    }

    // Passwords

    /**
     * Stores a new entry, stamped with the time of its creation.
     */
    public void addWebsite(ModelPassword website) {
        // Changes the caller's object before the insert. updateWebsite writes whatever date the
        // object carries, so an entry read back through getWebsite keeps its creation time.
        website.setDate(System.currentTimeMillis());
        getWritableDatabase().insert(PasswordUtils.WEBSITE_TABLES, null, websiteValues(website));
    }

    public void updateWebsite(ModelPassword website) {
        update(PasswordUtils.WEBSITE_TABLES, websiteValues(website), website.getId());
    }

    public void deleteWebsite(ModelPassword website) {
        delete(PasswordUtils.WEBSITE_TABLES, website.getId());
    }

    public ModelPassword getWebsite(int id) {
        return first(query(PasswordUtils.WEBSITE_TABLES, ID + "=?", String.valueOf(id), this::readWebsite));
    }

    public List<ModelPassword> getActivePassword() {
        return query(PasswordUtils.WEBSITE_TABLES, ARCHIVE + "=?", "0", this::readWebsite);
    }

    public List<ModelPassword> getArchivePassword() {
        return query(PasswordUtils.WEBSITE_TABLES, ARCHIVE + "=?", "1", this::readWebsite);
    }

    private ContentValues websiteValues(ModelPassword website) {
        ContentValues values = new ContentValues();
        values.put(WEBSITE_NAME, website.getName());
        values.put(PasswordUtils.WEBSITE_LOGIN, website.getLogin());
        values.put(PasswordUtils.WEBSITE_PASSWORD, website.getPassword());
        values.put(PasswordUtils.WEBSITE_URL, website.getUrl());
        values.put(PasswordUtils.WEBSITE_DESCRIPTION, website.getDescription());
        // The date is stored as epoch milliseconds in an INTEGER column and read back with
        // getLong.
        values.put(WEBSITE_DATE, website.getDate());
        values.put(ARCHIVE, website.isArchive());
        return values;
    }

    private ModelPassword readWebsite(Cursor cursor) {
        ModelPassword website = new ModelPassword();
        website.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
        website.setName(cursor.getString(cursor.getColumnIndexOrThrow(WEBSITE_NAME)));
        website.setLogin(cursor.getString(cursor.getColumnIndexOrThrow(PasswordUtils.WEBSITE_LOGIN)));
        website.setPassword(cursor.getString(cursor.getColumnIndexOrThrow(PasswordUtils.WEBSITE_PASSWORD)));
        website.setUrl(cursor.getString(cursor.getColumnIndexOrThrow(PasswordUtils.WEBSITE_URL)));
        website.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(PasswordUtils.WEBSITE_DESCRIPTION)));
        website.setDate(cursor.getLong(cursor.getColumnIndexOrThrow(WEBSITE_DATE)));
        website.setArchive(cursor.getInt(cursor.getColumnIndexOrThrow(ARCHIVE)) == 1);
        return website;
    }

    // Payment cards

    public void addCardDB(ModelPayment payment) {
        // Unlike websites, cards carry no timestamp; the row gets its id from AUTOINCREMENT.
        getWritableDatabase().insert(PAYMENT_TABLES, null, paymentValues(payment));
    }

    public void updateCard(ModelPayment payment) {
        update(PAYMENT_TABLES, paymentValues(payment), payment.getId());
    }

    public void deletePayment(ModelPayment payment) {
        delete(PAYMENT_TABLES, payment.getId());
    }

    public List<ModelPayment> getAllActivePayment() {
        return query(PAYMENT_TABLES, ARCHIVE + "=?", "0", this::readPayment);
    }

    public List<ModelPayment> getAllArchivePayment() {
        return query(PAYMENT_TABLES, ARCHIVE + "=?", "1", this::readPayment);
    }

    private ContentValues paymentValues(ModelPayment payment) {
        ContentValues values = new ContentValues();
        values.put(PAYMENT_NUMBER, payment.getNumber());
        values.put(PAYMENT_NAME, payment.getName());
        values.put(PAYMENT_CVV, payment.getCvv());
        values.put(PAYMENT_EXTDATE, payment.getExtdate());
        values.put(ARCHIVE, payment.isArchive());
        return values;
    }

    private ModelPayment readPayment(Cursor cursor) {
        ModelPayment payment = new ModelPayment();
        payment.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
        payment.setNumber(cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_NUMBER)));
        payment.setName(cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_NAME)));
        payment.setCvv(cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_CVV)));
        payment.setExtdate(cursor.getString(cursor.getColumnIndexOrThrow(PAYMENT_EXTDATE)));
        payment.setArchive(cursor.getInt(cursor.getColumnIndexOrThrow(ARCHIVE)) == 1);
        return payment;
    }

    // Shared row access

    private void update(String table, ContentValues values, int id) {
        // The id is bound as a string, but SQLite applies the column's integer affinity, so "5"
        // matches id 5.
        getWritableDatabase().update(table, values, ID + "=?", new String[]{String.valueOf(id)});
    }

    private void delete(String table, int id) {
        getWritableDatabase().delete(table, ID + "=?", new String[]{String.valueOf(id)});
    }

    /**
     * The selection holds one placeholder filled with arg, a null column list fetches every
     * column, and reader turns the current cursor row into a model.
     */
    private <T> List<T> query(String table, String selection, String arg, Function<Cursor, T> reader) {
        List<T> rows = new ArrayList<>();
        // try-with-resources closes the cursor even when the reader throws, for example from
        // getColumnIndexOrThrow on a missing column.
        try (Cursor cursor = getReadableDatabase().query(table, null, selection, new String[]{arg}, null, null, ID + " ASC")) {
            // The cursor starts before the first row, so an empty result gives an empty list,
            // never null.
            while (cursor.moveToNext()) {
                rows.add(reader.apply(cursor));
            }
        }
        return rows;
    }

    private static <T> T first(List<T> rows) {
        // Ids are unique, so an id selection yields at most one row; an empty list gives null.
        return rows.isEmpty() ? null : rows.get(0);
    }
}
