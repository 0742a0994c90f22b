/*
 * Builds the SQLite open helper for the notification database and hands out its one DAO. The
 * helper's callback creates, drops and checks the single appNotification table at schema version
 * 1. On each open it keeps the database and starts the invalidation tracker, which watches only
 * that table. The DAO is created on first request and then shared, and its converter list is
 * reported keyed by the DAO type.
 */
package com.lanvonor.data.appnotification;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room looks up for AppNotificationDatabase (in the form Room's processor writes
 * it, which no build step here runs): the schema of the notification table, and the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppNotificationDatabase_Impl extends AppNotificationDatabase {
  // Cached DAO; volatile so a thread that reads it as non-null outside the lock in
  // appNotificationDao also sees the finished object.
  private volatile AppNotificationDao _appNotificationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1. The first hash passed after this delegate is the one createAllTables
    // stores, and on open Room compares the stored value with it to decide whether the file's
    // schema matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // title and imageUrl may be null, while message and navigationUrl may not. The id is the
        // primary key, so there is at most one row per id. IF NOT EXISTS leaves an existing table
        // as it is.
        db.execSQL("CREATE TABLE IF NOT EXISTS `appNotification` (`pushNotificationId` INTEGER NOT NULL, `title` TEXT, `message` TEXT NOT NULL, `navigationUrl` TEXT NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`pushNotificationId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; INSERT OR REPLACE keeps it a single row when the tables
        // are created again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '328f14b0116f34950227a574e6c4830d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the notification table; room_master_table stays, and its row is replaced when
        // createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `appNotification`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected columns as (name, type, not null, primary key position, default, origin).
        // pushNotificationId is not null at key position 1, title and imageUrl may be null, and no
        // column has a default.
        final HashMap<String, TableInfo.Column> _columnsAppNotification = new HashMap<String, TableInfo.Column>(5);
        _columnsAppNotification.put("pushNotificationId", new TableInfo.Column("pushNotificationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppNotification.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppNotification.put("navigationUrl", new TableInfo.Column("navigationUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppNotification.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppNotification = new TableInfo("appNotification", _columnsAppNotification, _foreignKeysAppNotification, _indicesAppNotification);
        // Reads the table as it is in the file. equals then compares its columns, foreign keys and
        // indices with the expected ones, and the expected sets of foreign keys and indices are
        // empty.
        final TableInfo _existingAppNotification = TableInfo.read(db, "appNotification");
        if (!_infoAppNotification.equals(_existingAppNotification)) {
          // On a mismatch the result carries the table and entity names plus both layouts, and
          // Room stops the open with this text.
          return new RoomOpenHelper.ValidationResult(false, "appNotification(com.lanvonor.data.appnotification.AppNotificationEntity).\n"
                  + " Expected:\n" + _infoAppNotification + "\n"
                  + " Found:\n" + _existingAppNotification);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "328f14b0116f34950227a574e6c4830d", "0880fd550bf209ac44bd2a10ef31dfb6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped, so change notifications cover appNotification alone.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "appNotification");
  }

  @Override
  public void clearAllTables() {
    // Empties appNotification; false because the schema has no foreign keys to switch off while
    // deleting.
    performClear(false, "appNotification");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppNotificationDao.class, AppNotificationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public AppNotificationDao appNotificationDao() {
    // Fast path without locking; the second null check inside the lock makes two racing first
    // calls create one DAO.
    if (_appNotificationDao != null) {
      return _appNotificationDao;
    }
    synchronized (this) {
      if (_appNotificationDao == null) {
        _appNotificationDao = new AppNotificationDao_Impl(this);
      }
      return _appNotificationDao;
    }
  }
}
