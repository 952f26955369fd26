/*
 * Exposes the token table through a content provider, so other components can read and change
 * TokenModel rows by URI. The matcher maps the base token URI to code 1 for the whole table and
 * token/<number> to code 0 for one row, and every entry point resolves the URI first, throwing on
 * anything else. Writes go to the writable database from the DatabaseService built in onCreate.
 * Each write then calls notifyChange on the URI, which refreshes cursors that query registered on
 * that same URI.
 */
package talnetix.secure.authenticator.authy.Databse;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;

import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

public class TokenProvider extends ContentProvider {

    public static final String CODE_PROVIDER_AUTHORITY = "talnetix.secure.authenticator.authy.provider";
    public static final String TOKEN = "token";
    public static final Uri GENERATE_TOKEN_URI =
            Uri.parse("content://" + CODE_PROVIDER_AUTHORITY + "/" + TOKEN);
    /**
     * With NO_MATCH as the root code, an unregistered URI matches as -1 and lands in the default
     * branches that throw.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Add the URI used for processing requests. Values set here are returned by parsing the URI
        // with the UriMatcher
        URI_MATCHER.addURI(CODE_PROVIDER_AUTHORITY, TOKEN, 1);
        // The "#" segment only matches digits, so for code 0 the last path segment can be parsed
        // as the row id.
        URI_MATCHER.addURI(CODE_PROVIDER_AUTHORITY, TOKEN + "/#", 0);
    }

    private DatabaseService databaseService;

    @Override
    public boolean onCreate() {
        // The helper is created once here and shared by every query and write below; returning
        // true reports the provider as loaded.
        databaseService = new DatabaseService(getContext());
        return true;
    }

    private ContentResolver getResolver(){
        return getContext().getContentResolver();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = databaseService.getWritableDatabase();
        // CONFLICT_REPLACE replaces an existing row on a key conflict instead of failing;
        // insertWithOnConflict returns -1 if the insert fails, and that value is then appended as
        // the id.
        long id = db.insertWithOnConflict(
                cupboard().withEntity(getTokenTableClass(uri)).getTable(),
                null, values, SQLiteDatabase.CONFLICT_REPLACE);
        getResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        Cursor cursor = cupboard().withDatabase(databaseService.getReadableDatabase())
                .query(getTokenTableClass(uri))
                .withProjection(projection)
                .withSelection(selection, selectionArgs)
                .orderBy(sortOrder)
                .getCursor();
        // Ties the cursor to the same URI that the write methods pass to notifyChange, so
        // observers of it reload after a change.
        cursor.setNotificationUri(getResolver(), uri);
        return cursor;
    }
    /**
     * Used by insert and query; both codes resolve to TokenModel, so a row URI and the table URI
     * target the same table.
     */
    private Class<?> getTokenTableClass(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case 0:
            case 1:
                return TokenModel.class;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }
    /**
     * Same mapping as getTokenTableClass, but returns the table name, because bulkInsert calls the
     * raw SQLiteDatabase API.
     */
    private String getTokenTableString(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case 0:
            case 1:
                return cupboard().getTable(TokenModel.class);
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = databaseService.getWritableDatabase();
        long id;
        switch (URI_MATCHER.match(uri)) {
            case 0:
                // Code 0 is token/<digits>; the id is later turned into an _id filter.
                id = Long.parseLong(uri.getLastPathSegment());
                break;
            case 1:
                id = -1;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // -1 marks the whole-table URI. For a row URI the id is ANDed onto the caller's selection,
        // e.g. "name=?" with token/5 becomes "(name=?) AND _id=5".
        if (id != -1) {
            selection = (TextUtils.isEmpty(selection) ? "" : "(" + selection + ") AND ") + "_id=" + id;
        }
        int affectedRowCount = cupboard().withDatabase(db).update(TokenModel.class,
                values, selection, selectionArgs);
        getResolver().notifyChange(uri, null);
        return affectedRowCount;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] valuesArray) {
        // All rows go in under one transaction, so either the whole batch is committed or none of
        // it is.
        SQLiteDatabase db = databaseService.getWritableDatabase();
        String table = getTokenTableString(uri);
        db.beginTransaction();
        try {
            int count = 0;
            for (ContentValues values : valuesArray) {
                try {
                    // A failing row ends the transaction without it being marked successful, so
                    // earlier rows in this batch roll back and -1 is returned.
                    db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    count++;
                }
                catch (Exception e){
                    e.printStackTrace();
                    db.endTransaction();
                    return -1;
                }
            }

            db.setTransactionSuccessful();
            db.endTransaction();
            // An empty array commits nothing, returns 0 and sends no notification.
            if (count > 0)
                getResolver().notifyChange(uri, null);
            return count;

        } catch (Throwable e) {
            db.endTransaction();
            return -1;

        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = databaseService.getWritableDatabase();
        long id;
        switch (URI_MATCHER.match(uri)) {
            case 0:
                id=Long.parseLong(uri.getLastPathSegment());
                break;
            case 1:
                id = -1;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Builds the same _id filter as update, so token/5 deletes only row 5, within any caller
        // selection.
        if (id != -1) {
            selection = (TextUtils.isEmpty(selection) ? "" : "(" + selection + ") AND ") + "_id=" + id;
        }
        int affectedRowCount = cupboard().withDatabase(db).delete(TokenModel.class,
                selection, selectionArgs);
        getResolver().notifyChange(uri, null);
        return affectedRowCount;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
}
