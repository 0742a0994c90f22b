/*
 * Gives Room the concrete meal database: an open helper whose callback creates, drops and
 * validates the meal, nutrient and meal_history tables, an invalidation tracker over those three
 * tables, and a lazily built MealDao. createOpenHelper wraps the callback in a RoomOpenHelper for
 * schema version 3 and hands it to the configured SQLite helper factory. The table names appear in
 * createAllTables, dropAllTables, onValidateSchema, the tracker and clearAllTables, so all five
 * places must change together when the schema does.
 */
package com.lanvonor.data.meal;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room looks up for MealDatabase (in the form Room's processor writes it, which
 * no build step here runs): the schema of the meal, nutrient and meal history tables, and the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MealDatabase_Impl extends MealDatabase {
  // Volatile, so the unlocked first check in mealDao sees an instance fully built by another
  // thread.
  private volatile MealDao _mealDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares version 3 with the version stored in the file to pick create,
    // migrate or validate; the first hash after the delegate must equal the one createAllTables
    // writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id has no AUTOINCREMENT, so callers supply meal ids; unit_name is the only nullable
        // column, which onValidateSchema mirrors with notNull false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `meal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `nameYomi` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `quantity` REAL NOT NULL, `type` TEXT NOT NULL, `unit_name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `nutrient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mealId` INTEGER NOT NULL, `className` TEXT NOT NULL, `amountSI` REAL NOT NULL, FOREIGN KEY(`mealId`) REFERENCES `meal`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_nutrient_mealId` ON `nutrient` (`mealId`)");
        // The composite key allows one history row per meal and meal type pair; deleting the meal
        // removes its history rows through the cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `meal_history` (`meal_id` INTEGER NOT NULL, `meal_type` TEXT NOT NULL, `last_updated` TEXT NOT NULL, PRIMARY KEY(`meal_id`, `meal_type`), FOREIGN KEY(`meal_id`) REFERENCES `meal`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_history_meal_id_meal_type` ON `meal_history` (`meal_id`, `meal_type`)");
        // Every index created here must also appear in onValidateSchema, because the index set is
        // part of the table comparison.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_history_last_updated` ON `meal_history` (`last_updated`)");
        // room_master_table keeps the identity hash that later opens read back to check that the
        // file matches this schema; INSERT OR REPLACE keeps it at a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e30eea919064957793023a553e4ba80')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when the schema is rebuilt destructively; only the entity tables are dropped, and
        // createAllTables rewrites room_master_table afterwards.
        db.execSQL("DROP TABLE IF EXISTS `meal`");
        db.execSQL("DROP TABLE IF EXISTS `nutrient`");
        db.execSQL("DROP TABLE IF EXISTS `meal_history`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // SQLite's foreign_keys setting is per connection and off by default, so it is switched on
        // at every open; without it the CASCADE clauses never fire.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file, stopping at the first mismatch with a message showing both shapes. In each
      // Column the integer is the position in the primary key, with 0 meaning none, so
      // meal_history's 1 and 2 fix the key order as (meal_id, meal_type).
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsMeal = new HashMap<String, TableInfo.Column>(7);
        _columnsMeal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeal.put("nameYomi", new TableInfo.Column("nameYomi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeal.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeal.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeal.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeal.put("unit_name", new TableInfo.Column("unit_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeal = new TableInfo("meal", _columnsMeal, _foreignKeysMeal, _indicesMeal);
        final TableInfo _existingMeal = TableInfo.read(db, "meal");
        if (!_infoMeal.equals(_existingMeal)) {
          return new RoomOpenHelper.ValidationResult(false, "meal(com.lanvonor.data.meal.MealEntity).\n"
                  + " Expected:\n" + _infoMeal + "\n"
                  + " Found:\n" + _existingMeal);
        }
        final HashMap<String, TableInfo.Column> _columnsNutrient = new HashMap<String, TableInfo.Column>(4);
        _columnsNutrient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNutrient.put("mealId", new TableInfo.Column("mealId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNutrient.put("className", new TableInfo.Column("className", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNutrient.put("amountSI", new TableInfo.Column("amountSI", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNutrient = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, on-delete, on-update, then the child and parent
        // columns, matching the CASCADE and NO ACTION clauses in createAllTables.
        _foreignKeysNutrient.add(new TableInfo.ForeignKey("meal", "CASCADE", "NO ACTION", Arrays.asList("mealId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNutrient = new HashSet<TableInfo.Index>(1);
        _indicesNutrient.add(new TableInfo.Index("index_nutrient_mealId", false, Arrays.asList("mealId"), Arrays.asList("ASC")));
        final TableInfo _infoNutrient = new TableInfo("nutrient", _columnsNutrient, _foreignKeysNutrient, _indicesNutrient);
        final TableInfo _existingNutrient = TableInfo.read(db, "nutrient");
        if (!_infoNutrient.equals(_existingNutrient)) {
          return new RoomOpenHelper.ValidationResult(false, "nutrient(com.lanvonor.data.meal.NutrientEntity).\n"
                  + " Expected:\n" + _infoNutrient + "\n"
                  + " Found:\n" + _existingNutrient);
        }
        final HashMap<String, TableInfo.Column> _columnsMealHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsMealHistory.put("meal_id", new TableInfo.Column("meal_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealHistory.put("meal_type", new TableInfo.Column("meal_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealHistory.put("last_updated", new TableInfo.Column("last_updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMealHistory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMealHistory.add(new TableInfo.ForeignKey("meal", "CASCADE", "NO ACTION", Arrays.asList("meal_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMealHistory = new HashSet<TableInfo.Index>(2);
        _indicesMealHistory.add(new TableInfo.Index("index_meal_history_meal_id_meal_type", false, Arrays.asList("meal_id", "meal_type"), Arrays.asList("ASC", "ASC")));
        _indicesMealHistory.add(new TableInfo.Index("index_meal_history_last_updated", false, Arrays.asList("last_updated"), Arrays.asList("ASC")));
        final TableInfo _infoMealHistory = new TableInfo("meal_history", _columnsMealHistory, _foreignKeysMealHistory, _indicesMealHistory);
        final TableInfo _existingMealHistory = TableInfo.read(db, "meal_history");
        if (!_infoMealHistory.equals(_existingMealHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "meal_history(com.lanvonor.data.meal.MealHistoryEntity).\n"
                  + " Expected:\n" + _infoMealHistory + "\n"
                  + " Found:\n" + _existingMealHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9e30eea919064957793023a553e4ba80", "b9fc80b513a01ae779299f5786ca3353");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean no shadow tables or views; only the three listed tables notify
    // observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "meal", "nutrient", "meal_history");
  }

  @Override
  public void clearAllTables() {
    // true tells performClear that the tables have foreign keys, so it holds off foreign key
    // enforcement while it deletes the rows of all three tables.
    performClear(true, "meal", "nutrient", "meal_history");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MealDao.class, MealDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations or specs are declared here or in getAutoMigrations, so upgrading from an
    // older version depends on what the database builder supplies.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public MealDao mealDao() {
    // Double-checked locking: once the DAO exists, the lock is skipped; the second null check
    // inside the lock stops two threads that both saw null from building two instances.
    if (_mealDao != null) {
      return _mealDao;
    }
    synchronized (this) {
      if (_mealDao == null) {
        _mealDao = new MealDao_Impl(this);
      }
      return _mealDao;
    }
  }
}
