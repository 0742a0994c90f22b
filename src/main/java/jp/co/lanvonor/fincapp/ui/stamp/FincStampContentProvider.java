/*
 * Exposes the single stamp table in Stamp.db through the ContentResolver. Insert, delete and
 * update first check the URI against the one registered path, then write through the open helper
 * and notify observers of the change. Query reads from whatever table the URI's first path segment
 * names, and ties the returned cursor to that URI so that later change notifications reach it.
 */
package jp.co.lanvonor.fincapp.ui.stamp;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * SQLiteに保存したスタンプ情報を保存・取得するためのContentProvider
 */
public class FincStampContentProvider extends ContentProvider {

    // Uriを照合するためのMatcher
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    // フィールド群
    private FincStampOpenHelper stampOpenHelper;

    static {
        URI_MATCHER.addURI("jp.co.fincapp.stamp.FincStamp", "stamp", FincStamp.STAMP);
    }

    @Override
    public boolean onCreate() {
        // Only creates the helper; the database file is opened or created on the first
        // getReadableDatabase or getWritableDatabase call.
        stampOpenHelper = new FincStampOpenHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = stampOpenHelper.getReadableDatabase();
        // The table name is the URI's first path segment, which is stamp for CONTENT_URI; grouping
        // and having are not supported and are passed as null.
        Cursor cursor = db.query(uri.getPathSegments().get(0), projection,
                selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor for this URI so that the notifyChange calls in insert, delete and
        // update let its observers know that they should re-query.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Returns null for every URI, so no MIME type is reported.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        isValidUri(uri);
        Uri insertedUri = ContentUris.withAppendedId(
                uri,
                stampOpenHelper.getWritableDatabase().insert(
                        "stamp",
                        null,
                        values));
        getContext().getContentResolver().notifyChange(insertedUri, null);
        return insertedUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        isValidUri(uri);
        // Always deletes from the stamp table; a null selection removes every row, and the count
        // of deleted rows is returned.
        int deleted = stampOpenHelper.getWritableDatabase().delete("stamp", selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return deleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        isValidUri(uri);
        // Validation has already required the path stamp, so the first segment always names the
        // stamp table here.
        int updated = stampOpenHelper.getWritableDatabase().update(uri.getPathSegments().get(0), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return updated;
    }

    /**
     * UriをMatcherと照合し、一致しない場合は例外を投げる
     *
     * @param uri Uri
     */
    private void isValidUri(Uri uri) {
        // Throws IllegalArgumentException for any URI that doesn't match, which stops insert,
        // delete and update before they touch the database.
        if (URI_MATCHER.match(uri) != FincStamp.STAMP) {
            throw new IllegalArgumentException("Unknown URI : " + uri);
        }
    }
}
