/*
 * Implements TryDatabase in the form Room generates. createOpenHelper builds the SQLite helper,
 * whose callback creates or drops the two tables, turns foreign keys on at every open, and starts
 * invalidation tracking. tryDetailDao creates one TryDetailDao_Impl per database on first use and
 * returns it from then on.
 */
package co.jp.lanvonor.data.trydetail;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room looks up for TryDatabase (in the form Room's processor writes it, which
 * no build step here runs): the schema of the two cache tables, and the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TryDatabase_Impl extends TryDatabase {
  // Written into room_master_table when the tables are created, and given to RoomOpenHelper as
  // both the identity hash and the legacy hash.
  private static final String IDENTITY_HASH = "2f0e8c1c8b7f4d56a2c0e9b1d4a7f3e1";

  // Volatile, so the unlocked check in tryDetailDao sees only a fully built instance.
  private volatile TryDetailDao _tryDetailDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 1 matches the @Database version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns follow TryContentEntity. Non-null Kotlin Boolean and Int fields are NOT NULL
        // INTEGERs, while strings and dates may be null. The id is a plain primary key, not
        // generated.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tryContent` (`id` INTEGER NOT NULL, `permalinkHash` TEXT, `urlScheme` TEXT, `title` TEXT, `contentType` TEXT, `isMyContent` INTEGER NOT NULL, `isMyTryTodo` INTEGER NOT NULL, `isOfficial` INTEGER NOT NULL, `myTryDonesCount` INTEGER NOT NULL, `tryDonesCount` INTEGER NOT NULL, `isLikedByMe` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `publishedAt` INTEGER, PRIMARY KEY(`id`))");
        // ON DELETE CASCADE removes a content's components together with it, but only while
        // foreign_keys is on, which onOpen sets.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tryComponent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` INTEGER NOT NULL, `type` TEXT, `data` TEXT, `separatorType` TEXT, `logIdentifier` TEXT, FOREIGN KEY(`contentId`) REFERENCES `tryContent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 holds the hash, so running this again replaces that row instead of
        // adding one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The child table goes first, so no component row is left pointing at a dropped content
        // table.
        db.execSQL("DROP TABLE IF EXISTS `tryComponent`");
        db.execSQL("DROP TABLE IF EXISTS `tryContent`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Hands the open connection to RoomDatabase before anything else runs on it.
        mDatabase = db;
        // The components' foreign key removes them with their content.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection, so later writes to the tracked tables reach
        // observers.
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder's config; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or view dependencies. Observers are notified of changes to these
    // two tables.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "tryContent", "tryComponent");
  }

  @Override
  public void clearAllTables() {
    // true tells Room the tables have a foreign key, which it takes into account while deleting
    // every row of both.
    performClear(true, "tryContent", "tryComponent");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks this list against the type converters supplied to its builder.
    _typeConvertersMap.put(TryDetailDao.class, TryDetailDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // With a single schema version there is nothing to migrate, so this and getAutoMigrations return
  // empty collections.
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
  public TryDetailDao tryDetailDao() {
    // Once the DAO exists this path skips the lock; the locked recheck makes concurrent first
    // calls share one instance.
    if (_tryDetailDao != null) {
      return _tryDetailDao;
    }
    synchronized (this) {
      if (_tryDetailDao == null) {
        _tryDetailDao = new TryDetailDao_Impl(this);
      }
      return _tryDetailDao;
    }
  }
}
