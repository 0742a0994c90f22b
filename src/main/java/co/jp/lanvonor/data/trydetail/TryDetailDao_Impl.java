/*
 * Stores and reads "try" detail records in SQLite through Room: one tryContent row plus the
 * tryComponent rows whose contentId points at it. Writes go through four prepared adapters, an
 * insert-or-ignore and an update-or-abort for each table, and each write runs in its own
 * transaction. upsertTryDetail runs the interface's default steps inside one outer transaction so
 * they commit or roll back together. fetchTryDetail finds content by permalinkHash, then loads all
 * matching components with one IN query and attaches them as a list. Dates, component types and
 * separator types pass through converter instances held in fields, and booleans are stored as 1 or
 * 0.
 */
package co.jp.lanvonor.data.trydetail;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvonor.domain.common.model.newtrial.FincPresentation;
import com.lanvonor.domain.common.model.newtrial.FincTryComponentType;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TryDetailDao_Impl implements TryDetailDao {
  // The database every method below uses; each write and the read open and close their
  // transactions on it.
  private final RoomDatabase __db;

  // Inserts one tryContent row; a row whose insert hits a conflict is skipped instead of failing.
  private final EntityInsertionAdapter<TryContentEntity> __insertionAdapterOfTryContentEntity;

  private final EntityInsertionAdapter<TryComponentEntity> __insertionAdapterOfTryComponentEntity;

  // Update adapters find a row by id and rewrite every column of it.
  private final EntityDeletionOrUpdateAdapter<TryContentEntity> __updateAdapterOfTryContentEntity;

  private final EntityDeletionOrUpdateAdapter<TryComponentEntity> __updateAdapterOfTryComponentEntity;

  // Maps DateTime to and from the Long stored in createdAt, updatedAt and publishedAt; a null
  // result is bound as SQL NULL.
  private final TryContentEntity.DateTimeConverter __dateTimeConverter = new TryContentEntity.DateTimeConverter();

  // Turns FincTryComponentType into the text of the type column and back; both component adapters
  // and the relation loader use it.
  private final TryComponentEntity.FincTryComponentTypeConverter __fincTryComponentTypeConverter = new TryComponentEntity.FincTryComponentTypeConverter();

  private final TryComponentEntity.FincPresentationConverter __fincPresentationConverter = new TryComponentEntity.FincPresentationConverter();

  // All four adapters are built once here over the same database; each compiles its statement from
  // createQuery and fills it through bind for every entity passed in.
  public TryDetailDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTryContentEntity = new EntityInsertionAdapter<TryContentEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE means a row that breaks a uniqueness or key constraint is left out silently;
        // on Android the returned row id is then -1, so callers can tell a skipped insert from a
        // new one.
        return "INSERT OR IGNORE INTO `tryContent` (`id`,`permalinkHash`,`urlScheme`,`title`,`contentType`,`isMyContent`,`isMyTryTodo`,`isOfficial`,`myTryDonesCount`,`tryDonesCount`,`isLikedByMe`,`createdAt`,`updatedAt`,`publishedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TryContentEntity value) {
        // Parameter order must match the column list above: 14 placeholders, with id first and
        // publishedAt last.
        stmt.bindLong(1, value.getId());
        if (value.getPermalinkHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPermalinkHash());
        }
        if (value.getUrlScheme() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrlScheme());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentType());
        }
        // Booleans become 1 or 0, so isMyContent true binds 1; the read path turns any non-zero
        // value back into true.
        final int _tmp;
        _tmp = value.isMyContent() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isMyTryTodo() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOfficial() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindLong(9, value.getMyTryDonesCount());
        stmt.bindLong(10, value.getTryDonesCount());
        final int _tmp_3;
        _tmp_3 = value.isLikedByMe() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        // Each timestamp goes through the converter; when it yields null, the column gets NULL
        // rather than a number.
        final Long _tmp_4 = __dateTimeConverter.toLong(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Long _tmp_5 = __dateTimeConverter.toLong(value.getUpdatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        final Long _tmp_6 = __dateTimeConverter.toLong(value.getPublishedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
      }
    };
    this.__insertionAdapterOfTryComponentEntity = new EntityInsertionAdapter<TryComponentEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a component that has not been stored yet is
        // not written with the literal id 0, and the table's own key rule decides its id.
        return "INSERT OR IGNORE INTO `tryComponent` (`id`,`contentId`,`type`,`data`,`separatorType`,`logIdentifier`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TryComponentEntity value) {
        // The id is bound as it is; only the SQL above treats 0 specially.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getContentId());
        final String _tmp;
        // When the converter yields null for type or separatorType, that column is stored as NULL.
        _tmp = __fincTryComponentTypeConverter.toString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
        final String _tmp_1;
        _tmp_1 = __fincPresentationConverter.toString(value.getSeparatorType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getLogIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogIdentifier());
        }
      }
    };
    this.__updateAdapterOfTryContentEntity = new EntityDeletionOrUpdateAdapter<TryContentEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a constraint violation throws and undoes this statement; the caller then skips
        // setTransactionSuccessful, so the whole transaction rolls back.
        return "UPDATE OR ABORT `tryContent` SET `id` = ?,`permalinkHash` = ?,`urlScheme` = ?,`title` = ?,`contentType` = ?,`isMyContent` = ?,`isMyTryTodo` = ?,`isOfficial` = ?,`myTryDonesCount` = ?,`tryDonesCount` = ?,`isLikedByMe` = ?,`createdAt` = ?,`updatedAt` = ?,`publishedAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TryContentEntity value) {
        // Parameters 1 to 14 are bound exactly as in the insert adapter.
        stmt.bindLong(1, value.getId());
        if (value.getPermalinkHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPermalinkHash());
        }
        if (value.getUrlScheme() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrlScheme());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentType());
        }
        final int _tmp;
        _tmp = value.isMyContent() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isMyTryTodo() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOfficial() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindLong(9, value.getMyTryDonesCount());
        stmt.bindLong(10, value.getTryDonesCount());
        final int _tmp_3;
        _tmp_3 = value.isLikedByMe() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final Long _tmp_4 = __dateTimeConverter.toLong(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Long _tmp_5 = __dateTimeConverter.toLong(value.getUpdatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        final Long _tmp_6 = __dateTimeConverter.toLong(value.getPublishedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
        // Parameter 15 is the WHERE id. SET id binds the same value, so the key never changes, and
        // an entity whose id is not in the table updates nothing.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__updateAdapterOfTryComponentEntity = new EntityDeletionOrUpdateAdapter<TryComponentEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `tryComponent` SET `id` = ?,`contentId` = ?,`type` = ?,`data` = ?,`separatorType` = ?,`logIdentifier` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TryComponentEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getContentId());
        final String _tmp;
        _tmp = __fincTryComponentTypeConverter.toString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
        final String _tmp_1;
        _tmp_1 = __fincPresentationConverter.toString(value.getSeparatorType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getLogIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogIdentifier());
        }
        // Same pattern: parameter 7 selects the row by the id that SET also writes.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public long saveTryContentEntity(final TryContentEntity tryContentEntity) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the insert inside the transaction begun above; if it throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back.
      long _result = __insertionAdapterOfTryContentEntity.insertAndReturnId(tryContentEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> saveTryComponentEntities(final List<TryComponentEntity> tryContentEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input entity, in input order; a component skipped by INSERT OR IGNORE
      // yields -1 in its slot.
      List<Long> _result = __insertionAdapterOfTryComponentEntity.insertAndReturnIdsList(tryContentEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTryContentEntity(final TryContentEntity tryContentEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE once; a missing row is not an error.
      __updateAdapterOfTryContentEntity.handle(tryContentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTryComponentEntities(final List<TryComponentEntity> tryComponentEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs one UPDATE per entity inside this single transaction, so a failure
      // part-way leaves none of them applied.
      __updateAdapterOfTryComponentEntity.handleMultiple(tryComponentEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTryComponentEntitiesExcept(final long contentId, final List<Long> keptIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the placeholder count follows keptIds. For contentId 7
    // and keptIds [3, 5] it becomes "... contentId = ? AND id NOT IN (?,?)", bound as 7, 3, 5,
    // which deletes every other component of content 7.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tryComponent WHERE contentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id NOT IN (");
    // An empty list gives `NOT IN ()`, which every row passes, so all the content's components go.
    final int _inputSize = keptIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentId);
    _argIndex = 2;
    for (Long _item : keptIds) {
      // A null id binds NULL; in SQL, id NOT IN a list that holds NULL is never true, so then no
      // row is deleted.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled before the transaction starts but runs only inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertTryDetail(final TryContentEntity tryContentEntity,
      final List<TryComponentEntity> tryComponentEntities) {
    // Runs no SQL of its own: the interface's default steps run between begin and end here, so
    // their writes all commit together or, on an exception, none do.
    __db.beginTransaction();
    try {
      TryDetailDao.DefaultImpls.upsertTryDetail(this, tryContentEntity, tryComponentEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<TryDetailEntity> fetchTryDetail(final String permalink) {
    // The argument is matched against the permalinkHash column as given; null binds NULL, and
    // permalinkHash = NULL matches no row, so the Single then fails.
    final String _sql = "SELECT * FROM tryContent WHERE permalinkHash = ?";
    // The query is acquired once per call of fetchTryDetail and reused by every subscription to
    // the returned Single; it goes back to Room's pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (permalink == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, permalink);
    }
    return RxRoom.createSingle(new Callable<TryDetailEntity>() {
      @Override
      @Nullable
      public TryDetailEntity call() throws Exception {
        // The content row and its components are read inside one transaction so both see the same
        // state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are looked up by name once; a missing column throws before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPermalinkHash = CursorUtil.getColumnIndexOrThrow(_cursor, "permalinkHash");
            final int _cursorIndexOfUrlScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "urlScheme");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfIsMyContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyContent");
            final int _cursorIndexOfIsMyTryTodo = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyTryTodo");
            final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfficial");
            final int _cursorIndexOfMyTryDonesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "myTryDonesCount");
            final int _cursorIndexOfTryDonesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tryDonesCount");
            final int _cursorIndexOfIsLikedByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isLikedByMe");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
            // First pass: every content id in the result becomes a key with an empty list, so
            // content without components still gets an empty list rather than null.
            final LongSparseArray<ArrayList<TryComponentEntity>> _collectionComponents = new LongSparseArray<ArrayList<TryComponentEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionComponents.containsKey(_tmpKey)) {
                _collectionComponents.put(_tmpKey, new ArrayList<TryComponentEntity>());
              }
            }
            // Rewinds the cursor after the key pass; components for all keys are loaded before any
            // entity is built.
            _cursor.moveToPosition(-1);
            __fetchRelationshiptryComponentAscoJpFincDataTrydetailTryComponentEntity(_collectionComponents);
            final TryDetailEntity _result;
            // Only the first row becomes the result; if several rows share the permalinkHash, the
            // others are ignored even though their components were loaded too.
            if (_cursor.moveToFirst()) {
              final TryContentEntity _tmpTryContent;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpPermalinkHash;
              if (_cursor.isNull(_cursorIndexOfPermalinkHash)) {
                _tmpPermalinkHash = null;
              } else {
                _tmpPermalinkHash = _cursor.getString(_cursorIndexOfPermalinkHash);
              }
              final String _tmpUrlScheme;
              if (_cursor.isNull(_cursorIndexOfUrlScheme)) {
                _tmpUrlScheme = null;
              } else {
                _tmpUrlScheme = _cursor.getString(_cursorIndexOfUrlScheme);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              }
              final boolean _tmpIsMyContent;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsMyContent);
              _tmpIsMyContent = _tmp != 0;
              final boolean _tmpIsMyTryTodo;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyTryTodo);
              _tmpIsMyTryTodo = _tmp_1 != 0;
              final boolean _tmpIsOfficial;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsOfficial);
              _tmpIsOfficial = _tmp_2 != 0;
              final int _tmpMyTryDonesCount;
              _tmpMyTryDonesCount = _cursor.getInt(_cursorIndexOfMyTryDonesCount);
              final int _tmpTryDonesCount;
              _tmpTryDonesCount = _cursor.getInt(_cursorIndexOfTryDonesCount);
              final boolean _tmpIsLikedByMe;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsLikedByMe);
              _tmpIsLikedByMe = _tmp_3 != 0;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final DateTime _tmpCreatedAt;
              // A NULL column reaches the converter as null.
              _tmpCreatedAt = __dateTimeConverter.toTimestamp(_tmp_4);
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final DateTime _tmpUpdatedAt;
              _tmpUpdatedAt = __dateTimeConverter.toTimestamp(_tmp_5);
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfPublishedAt);
              }
              final DateTime _tmpPublishedAt;
              _tmpPublishedAt = __dateTimeConverter.toTimestamp(_tmp_6);
              _tmpTryContent = new TryContentEntity(_tmpId,_tmpPermalinkHash,_tmpUrlScheme,_tmpTitle,_tmpContentType,_tmpIsMyContent,_tmpIsMyTryTodo,_tmpIsOfficial,_tmpMyTryDonesCount,_tmpTryDonesCount,_tmpIsLikedByMe,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt);
              // Looks up the list the relation loader filled, using this row's id; the first pass
              // created it, so it is not null here.
              final ArrayList<TryComponentEntity> _tmpComponentsCollection = _collectionComponents.get(_cursor.getLong(_cursorIndexOfId));
              _result = new TryDetailEntity();
              _result.tryContent = _tmpTryContent;
              _result.components = _tmpComponentsCollection;
            } else {
              _result = null;
            }
            // No matching row makes the Single fail with EmptyResultSetException instead of
            // emitting null; the transaction then ends without being marked successful.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
        // Releases the pooled query when the Callable is collected rather than after each run,
        // because the Single may be subscribed again.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter instances need to be supplied from outside; the three used here are created
    // directly as fields.
    return Collections.emptyList();
  }

  // Fills each list in _map with the components whose contentId equals that list's key.
  private void __fetchRelationshiptryComponentAscoJpFincDataTrydetailTryComponentEntity(
      @NonNull final LongSparseArray<ArrayList<TryComponentEntity>> _map) {
    // No keys means no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters per statement to RoomDatabase.MAX_BIND_PARAMETER_CNT (999),
    // so larger maps are split. For 1500 keys this method runs once on 999 keys and once on 501,
    // and each chunk shares the original lists, so they are filled in place.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptryComponentAscoJpFincDataTrydetailTryComponentEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`contentId`,`type`,`data`,`separatorType`,`logIdentifier` FROM `tryComponent` WHERE `contentId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound parameter per key: keys 4 and 9 give "IN (?,?)", bound as 4 and 9.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no contentId column, rows cannot be matched to keys, so the lists stay
      // as they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order written in the SELECT above; changing that
      // list means changing these too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfContentId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfData = 3;
      final int _cursorIndexOfSeparatorType = 4;
      final int _cursorIndexOfLogIdentifier = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose contentId is not a key are skipped; the IN clause should leave none.
        ArrayList<TryComponentEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TryComponentEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpContentId;
          _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
          final FincTryComponentType _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          // The text of type and separatorType goes back through the same converters used for
          // writing; a NULL column is passed in as null.
          _tmpType = __fincTryComponentTypeConverter.toType(_tmp);
          final String _tmpData;
          if (_cursor.isNull(_cursorIndexOfData)) {
            _tmpData = null;
          } else {
            _tmpData = _cursor.getString(_cursorIndexOfData);
          }
          final FincPresentation _tmpSeparatorType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSeparatorType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSeparatorType);
          }
          _tmpSeparatorType = __fincPresentationConverter.toPresentation(_tmp_1);
          final String _tmpLogIdentifier;
          if (_cursor.isNull(_cursorIndexOfLogIdentifier)) {
            _tmpLogIdentifier = null;
          } else {
            _tmpLogIdentifier = _cursor.getString(_cursorIndexOfLogIdentifier);
          }
          _item_1 = new TryComponentEntity(_tmpId,_tmpContentId,_tmpType,_tmpData,_tmpSeparatorType,_tmpLogIdentifier);
          // Components are appended in the order the cursor returns them; the query has no ORDER
          // BY, so SQLite chooses that order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
