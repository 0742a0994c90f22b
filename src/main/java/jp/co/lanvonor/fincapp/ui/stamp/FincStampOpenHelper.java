/*
 * Creates Stamp.db with its one stamp table on first open, and is used by the stamp content
 * provider to reach that database.
 */
package jp.co.lanvonor.fincapp.ui.stamp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stamp.dbの生成および更新用OpenHelper
 */
class FincStampOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "Stamp.db";
    /**
     * SQLiteOpenHelper compares this value with the version stored in the file to decide whether
     * to call onCreate or onUpgrade.
     */
    private static final int DB_VERSION = 1;

    FincStampOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is the INTEGER PRIMARY KEY, so it aliases the SQLite rowid that insert returns; the
        // name, the URL columns and both dates must be non-null, so an insert without them fails.
        String createTable = "CREATE TABLE " + "stamp" + "("
                + "_id INTEGER PRIMARY KEY, "
                + "stamp_category_id INTEGER, "
                + "stamp_id INTEGER, "
                + "name TEXT NOT NULL, "
                + "url TEXT NOT NULL, "
                + "small_thumb_url TEXT NOT NULL, "
                + "created_at TEXT NOT NULL, "
                + "updated_at TEXT NOT NULL);";
        db.execSQL(createTable);
    }

    /**
     * Does nothing, so if DB_VERSION is raised without adding code here, the existing table keeps
     * its current schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // nop
    }
}
