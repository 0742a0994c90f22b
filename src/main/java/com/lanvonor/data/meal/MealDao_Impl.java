/*
 * Implements MealDao with Room on SQLite. Meals and nutrients are written through upsert adapters,
 * and meal history through an insert-or-ignore adapter and an update adapter. Two shared
 * statements delete rows by a meal id, and every write runs in a transaction of its own. The two
 * loaders return RxJava Singles whose callable queries the meals inside a transaction and collects
 * their ids in a LongSparseArray. It then fills one list per id from a second IN query on the
 * related table, and walks the meal cursor again to pair each meal with its list.
 */
package com.lanvonor.data.meal;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvonor.domain.meal.Food;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The implementation Room generates for MealDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MealDao_Impl implements MealDao {
  private final RoomDatabase __db;

  // Converts between Food.Type and the text stored in the type column: toInt gives the string
  // bound on write, and toType reads it back.
  private final MealEntity.FoodTypeConverter __foodTypeConverter = new MealEntity.FoodTypeConverter();

  // Each upsert first runs the INSERT. When that fails on a primary-key or unique conflict, Room
  // runs the UPDATE with the same entity instead, so an existing meal is overwritten rather than
  // duplicated.
  private final EntityUpsertionAdapter<MealEntity> __upsertionAdapterOfMealEntity;

  private final EntityUpsertionAdapter<NutrientEntity> __upsertionAdapterOfNutrientEntity;

  // INSERT OR IGNORE skips a row that would break a constraint without raising, and
  // insertAndReturnId then gives -1 instead of a row id.
  private final EntityInsertionAdapter<MealHistoryEntity> __insertionAdapterOfMealHistoryEntity;

  // Matches the row by meal_id and meal_type. UPDATE OR ABORT makes a constraint violation throw
  // and undo just this statement.
  private final EntityDeletionOrUpdateAdapter<MealHistoryEntity> __updateAdapterOfMealHistoryEntity;

  // Each shared statement keeps one compiled statement that is reused across calls: acquire lends
  // it out and release returns it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMealEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNutrientEntity;

  public MealDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfMealEntity = new EntityUpsertionAdapter<MealEntity>(new EntityInsertionAdapter<MealEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `meal` (`id`,`name`,`nameYomi`,`manufacturer`,`quantity`,`type`,`unit_name`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MealEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getNameYomi());
        statement.bindString(4, entity.getManufacturer());
        statement.bindDouble(5, entity.getQuantity());
        final String _tmp = __foodTypeConverter.toInt(entity.getType());
        statement.bindString(6, _tmp);
        // unit_name is the only nullable meal column, and a null needs bindNull because bindString
        // rejects null.
        if (entity.getUnitName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUnitName());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<MealEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `meal` SET `id` = ?,`name` = ?,`nameYomi` = ?,`manufacturer` = ?,`quantity` = ?,`type` = ?,`unit_name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MealEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getNameYomi());
        statement.bindString(4, entity.getManufacturer());
        statement.bindDouble(5, entity.getQuantity());
        final String _tmp = __foodTypeConverter.toInt(entity.getType());
        statement.bindString(6, _tmp);
        if (entity.getUnitName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUnitName());
        }
        // The WHERE takes the same id as the SET, so an update never moves a meal to another key.
        statement.bindLong(8, entity.getId());
      }
    });
    this.__upsertionAdapterOfNutrientEntity = new EntityUpsertionAdapter<NutrientEntity>(new EntityInsertionAdapter<NutrientEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an entity id of 0 into NULL, which an integer primary key fills with a
        // fresh rowid; any other id is stored as given.
        return "INSERT INTO `nutrient` (`id`,`mealId`,`className`,`amountSI`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NutrientEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMealId());
        statement.bindString(3, entity.getClassName());
        statement.bindDouble(4, entity.getAmountSI());
      }
    }, new EntityDeletionOrUpdateAdapter<NutrientEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `nutrient` SET `id` = ?,`mealId` = ?,`className` = ?,`amountSI` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NutrientEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMealId());
        statement.bindString(3, entity.getClassName());
        statement.bindDouble(4, entity.getAmountSI());
        // As with meals, the WHERE id equals the SET id.
        statement.bindLong(5, entity.getId());
      }
    });
    this.__insertionAdapterOfMealHistoryEntity = new EntityInsertionAdapter<MealHistoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `meal_history` (`meal_id`,`meal_type`,`last_updated`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MealHistoryEntity entity) {
        statement.bindLong(1, entity.getMealId());
        statement.bindString(2, entity.getMealType());
        statement.bindString(3, entity.getLastUpdated());
      }
    };
    this.__updateAdapterOfMealHistoryEntity = new EntityDeletionOrUpdateAdapter<MealHistoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `meal_history` SET `meal_id` = ?,`meal_type` = ?,`last_updated` = ? WHERE `meal_id` = ? AND `meal_type` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MealHistoryEntity entity) {
        statement.bindLong(1, entity.getMealId());
        statement.bindString(2, entity.getMealType());
        statement.bindString(3, entity.getLastUpdated());
        // meal_id and meal_type are both set and matched to the same values, so in effect only
        // last_updated can change.
        statement.bindLong(4, entity.getMealId());
        statement.bindString(5, entity.getMealType());
      }
    };
    this.__preparedStmtOfDeleteMealEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM meal WHERE id = ?";
        return _query;
      }
    };
    // Removes every nutrient of one meal, not a single nutrient row.
    this.__preparedStmtOfDeleteNutrientEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM nutrient WHERE mealId = ?";
        return _query;
      }
    };
  }

  // Meals and nutrients share one transaction. If the nutrient upsert throws, endTransaction runs
  // without the success mark, and the meals written before it are rolled back too.
  @Override
  public void insertMealEntityAndNutrientEntity(final List<MealEntity> Meals,
      final List<NutrientEntity> nutrients) {
    // Room throws here if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfMealEntity.upsert(Meals);
      __upsertionAdapterOfNutrientEntity.upsert(nutrients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the new row id, or -1 when OR IGNORE skipped the row.
  @Override
  public long insertMealHistory(final MealHistoryEntity mealHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMealHistoryEntity.insertAndReturnId(mealHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The changed-row count from handle is dropped, so a history row with no match raises no error
  // and changes nothing.
  @Override
  public void updateMealHistory(final MealHistoryEntity mealHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMealHistoryEntity.handle(mealHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs MealDao's default body inside one transaction, so everything it writes commits together,
  // or nothing commits if it throws.
  @Override
  public void upserteMealHistory(final List<MealEntity> meals, final List<NutrientEntity> nutrients,
      final List<MealHistoryEntity> mealHistory) {
    __db.beginTransaction();
    try {
      MealDao.DefaultImpls.upserteMealHistory(this, meals, nutrients, mealHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows deleted, which is 0 when no meal has that id. The statement is
  // bound before the transaction and released in the outer finally, so it goes back even when the
  // delete throws.
  @Override
  public int deleteMealEntity(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMealEntity.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMealEntity.release(_stmt);
    }
  }

  // Returns how many nutrients were deleted: for example, 3 for a meal with three nutrient rows
  // and 0 for an unknown meal id.
  @Override
  public int deleteNutrientEntity(final long mealId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNutrientEntity.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, mealId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNutrientEntity.release(_stmt);
    }
  }

  // Reads every meal with its nutrients. The Single runs the whole read again on each
  // subscription, and an empty meal table gives an empty list.
  @Override
  public Single<List<MealAndNutrientsEntity>> loadMealAndNutrientEntity() {
    final String _sql = "SELECT * FROM meal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MealAndNutrientsEntity>>() {
      @Override
      @Nullable
      public List<MealAndNutrientsEntity> call() throws Exception {
        // The meal query and the nutrient query share a transaction, so both see the same data.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNameYomi = CursorUtil.getColumnIndexOrThrow(_cursor, "nameYomi");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
            // In the first pass each distinct meal id gets one empty list, so a meal without
            // nutrients still ends with an empty list rather than null. containsKey stops a
            // repeated id from replacing its list.
            final LongSparseArray<ArrayList<NutrientEntity>> _collectionNutrient = new LongSparseArray<ArrayList<NutrientEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionNutrient.containsKey(_tmpKey)) {
                _collectionNutrient.put(_tmpKey, new ArrayList<NutrientEntity>());
              }
            }
            // Rewinds to before the first row so the second pass reads every meal again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipnutrientAscomLanvonorDataMealNutrientEntity(_collectionNutrient);
            final List<MealAndNutrientsEntity> _result = new ArrayList<MealAndNutrientsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final MealAndNutrientsEntity _item;
              final MealEntity _tmpMeal;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpNameYomi;
              _tmpNameYomi = _cursor.getString(_cursorIndexOfNameYomi);
              final String _tmpManufacturer;
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
              final float _tmpQuantity;
              _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
              final Food.Type _tmpType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfType);
              _tmpType = __foodTypeConverter.toType(_tmp);
              final String _tmpUnitName;
              if (_cursor.isNull(_cursorIndexOfUnitName)) {
                _tmpUnitName = null;
              } else {
                _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
              }
              _tmpMeal = new MealEntity(_tmpId,_tmpName,_tmpNameYomi,_tmpManufacturer,_tmpQuantity,_tmpType,_tmpUnitName);
              final ArrayList<NutrientEntity> _tmpNutrientCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Every id got a list in the first pass, so this lookup always finds one, and two
              // rows with the same id share one list.
              _tmpNutrientCollection = _collectionNutrient.get(_tmpKey_1);
              _item = new MealAndNutrientsEntity();
              _item.meal = _tmpMeal;
              _item.nutrient = _tmpNutrientCollection;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is released only when the callable is garbage collected, so every
      // subscription to the Single reruns the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns up to limit meals ordered by the derived max_update, highest first. Each meal carries
  // all its meal_history rows of every meal type, loaded by a second query.
  @Override
  public Single<List<MealAndMealHistoryEntity>> loadMealAndMealHistoryEntity(final String mealType, final int limit) {
    // For each joined row, max_update is last_updated prefixed with 9000 when the history row's
    // meal_type equals the bound mealType, 1 when the meal has no history, and last_updated
    // otherwise; all three are text. For example, a matching row with last_updated 500 gives
    // 9000500, which as text sorts ahead of an unmatched 500 and of 1. In SQLite a negative limit
    // sets no bound.
    final String _sql = "SELECT meal.*, case when meal_history.meal_type = ? then ('9000' || last_updated) when meal_history.last_updated is null then '1' else last_updated end as 'max_update' from meal left join meal_history on meal.id = meal_history.meal_id group by meal.id having max(max_update) order by max_update desc limit ?";
    // There are two bind slots: mealType for the case test, then limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, mealType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<MealAndMealHistoryEntity>>() {
      @Override
      @Nullable
      public List<MealAndMealHistoryEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNameYomi = CursorUtil.getColumnIndexOrThrow(_cursor, "nameYomi");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
            // Same two-pass pairing as loadMealAndNutrientEntity, here filling each meal's list
            // from meal_history.
            final LongSparseArray<ArrayList<MealHistoryEntity>> _collectionMealHistory = new LongSparseArray<ArrayList<MealHistoryEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionMealHistory.containsKey(_tmpKey)) {
                _collectionMealHistory.put(_tmpKey, new ArrayList<MealHistoryEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipmealHistoryAscomLanvonorDataMealMealHistoryEntity(_collectionMealHistory);
            final List<MealAndMealHistoryEntity> _result = new ArrayList<MealAndMealHistoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final MealAndMealHistoryEntity _item;
              final MealEntity _tmpMeal;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpNameYomi;
              _tmpNameYomi = _cursor.getString(_cursorIndexOfNameYomi);
              final String _tmpManufacturer;
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
              final float _tmpQuantity;
              _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
              final Food.Type _tmpType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfType);
              _tmpType = __foodTypeConverter.toType(_tmp);
              final String _tmpUnitName;
              if (_cursor.isNull(_cursorIndexOfUnitName)) {
                _tmpUnitName = null;
              } else {
                _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
              }
              _tmpMeal = new MealEntity(_tmpId,_tmpName,_tmpNameYomi,_tmpManufacturer,_tmpQuantity,_tmpType,_tmpUnitName);
              final ArrayList<MealHistoryEntity> _tmpMealHistoryCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // A meal with no history rows gets an empty list, not null.
              _tmpMealHistoryCollection = _collectionMealHistory.get(_tmpKey_1);
              _item = new MealAndMealHistoryEntity();
              _item.meal = _tmpMeal;
              _item.mealHistory = _tmpMealHistoryCollection;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because this DAO builds its one type converter itself, so no converter has to be
  // supplied to the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the nutrients whose mealId is its key. Keys with no nutrient rows
  // keep their empty list, and an empty map runs no query.
  private void __fetchRelationshipnutrientAscomLanvonorDataMealNutrientEntity(
      @NonNull final LongSparseArray<ArrayList<NutrientEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // There are more keys than SQLite bind parameters allow, so RelationUtil splits the map into
    // chunks of at most MAX_BIND_PARAMETER_CNT and calls this method once per chunk, each within
    // the limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipnutrientAscomLanvonorDataMealNutrientEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There is one placeholder per key: for example, 3 meal ids give IN (?,?,?).
    _stringBuilder.append("SELECT `id`,`mealId`,`className`,`amountSI` FROM `nutrient` WHERE `mealId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Passing false requests no in-memory copy of this cursor, unlike the outer meal query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a mealId column no row can be matched, so the lists are left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "mealId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices follow the column order of the SELECT built above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfMealId = 1;
      final int _cursorIndexOfClassName = 2;
      final int _cursorIndexOfAmountSI = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<NutrientEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key has no list are skipped rather than given a new one.
        if (_tmpRelation != null) {
          final NutrientEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpMealId;
          _tmpMealId = _cursor.getLong(_cursorIndexOfMealId);
          final String _tmpClassName;
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
          final float _tmpAmountSI;
          _tmpAmountSI = _cursor.getFloat(_cursorIndexOfAmountSI);
          _item_1 = new NutrientEntity(_tmpId,_tmpMealId,_tmpClassName,_tmpAmountSI);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same chunked IN lookup as the nutrient fetch, keyed by meal_id in meal_history; keys without
  // history keep their empty list.
  private void __fetchRelationshipmealHistoryAscomLanvonorDataMealMealHistoryEntity(
      @NonNull final LongSparseArray<ArrayList<MealHistoryEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipmealHistoryAscomLanvonorDataMealMealHistoryEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `meal_id`,`meal_type`,`last_updated` FROM `meal_history` WHERE `meal_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "meal_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMealId = 0;
      final int _cursorIndexOfMealType = 1;
      final int _cursorIndexOfLastUpdated = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MealHistoryEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MealHistoryEntity _item_1;
          final int _tmpMealId;
          _tmpMealId = _cursor.getInt(_cursorIndexOfMealId);
          final String _tmpMealType;
          _tmpMealType = _cursor.getString(_cursorIndexOfMealType);
          final String _tmpLastUpdated;
          _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
          _item_1 = new MealHistoryEntity(_tmpMealId,_tmpMealType,_tmpLastUpdated);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
