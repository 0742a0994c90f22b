/*
 * Stores app notifications in the appNotification table and serves them back. Saves insert or
 * replace rows. The two deletes reuse prepared statements that are acquired for each call and
 * released in a finally block. Each write runs in its own transaction and is ended in finally, so
 * a failure rolls it back. subscribeLatestAppNotification re-reads the row with the highest
 * pushNotificationId each time the table changes.
 */
package com.lanvonor.data.appnotification;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The implementation Room generates for AppNotificationDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppNotificationDao_Impl implements AppNotificationDao {
  // Every statement runs against this database, and each write opens and ends its transaction on
  // it.
  private final RoomDatabase __db;

  // One adapter binds the entity for every save.
  private final EntityInsertionAdapter<AppNotificationEntity> __insertionAdapterOfAppNotificationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAppNotificationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAppNotificationEntity;

  // Builds the insert adapter and both delete statements once. Their SQL never changes, so they
  // can be reused for the life of this object.
  public AppNotificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppNotificationEntity = new EntityInsertionAdapter<AppNotificationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites a row that clashes on a key instead of failing. The column order
        // here must match bind indexes 1 to 5.
        return "INSERT OR REPLACE INTO `appNotification` (`pushNotificationId`,`title`,`message`,`navigationUrl`,`imageUrl`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AppNotificationEntity entity) {
        statement.bindLong(1, entity.getPushNotificationId());
        // title and imageUrl bind SQL NULL when absent. message and navigationUrl are bound as
        // they come.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        statement.bindString(3, entity.getMessage());
        statement.bindString(4, entity.getNavigationUrl());
        if (entity.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAllAppNotificationEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this removes every notification.
        final String _query = "DELETE FROM appNotification ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAppNotificationEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM appNotification WHERE pushNotificationId = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveAppNotificationEntity(final AppNotificationEntity content) {
    // Throws when called inside a suspending transaction, where this blocking call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally rolls
      // the write back.
      __insertionAdapterOfAppNotificationEntity.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveLatestAppNotificationEntity(final AppNotificationEntity content) {
    __db.beginTransaction();
    try {
      // Runs the interface's default steps inside one transaction, so they commit or roll back
      // together.
      AppNotificationDao.DefaultImpls.saveLatestAppNotificationEntity(this, content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAppNotificationEntity() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken here and handed back in the outer finally, even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAppNotificationEntity.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAppNotificationEntity.release(_stmt);
    }
  }

  @Override
  public Single<Integer> deleteAppNotificationEntity(final long pushNotificationId) {
    // Nothing runs until something subscribes, and each subscription repeats the delete.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppNotificationEntity.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pushNotificationId);
        try {
          __db.beginTransaction();
          try {
            // This is the number of rows removed, for example 0 when no notification has that id,
            // and it is what the Single emits.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAppNotificationEntity.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<AppNotificationEntity> subscribeLatestAppNotification() {
    // DESC with LIMIT 1 keeps only the largest id; for ids 3, 7 and 5 it returns the row with 7.
    final String _sql = "SELECT * FROM appNotification ORDER BY pushNotificationId DESC LIMIT 1";
    // Acquired once and reused by every re-query; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the read whenever the appNotification table is invalidated. false means the read
    // runs without a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"appNotification"}, new Callable<AppNotificationEntity>() {
      @Override
      @Nullable
      public AppNotificationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of SELECT * does not matter, and a missing
          // column throws.
          final int _cursorIndexOfPushNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushNotificationId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfNavigationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final AppNotificationEntity _result;
          // When the table is empty, the result is null, and RxRoom emits nothing for that query.
          if (_cursor.moveToFirst()) {
            final long _tmpPushNotificationId;
            _tmpPushNotificationId = _cursor.getLong(_cursorIndexOfPushNotificationId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpNavigationUrl;
            _tmpNavigationUrl = _cursor.getString(_cursorIndexOfNavigationUrl);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _result = new AppNotificationEntity(_tmpPushNotificationId,_tmpTitle,_tmpMessage,_tmpNavigationUrl,_tmpImageUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a read that throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query goes back to Room's pool only when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a plain long or String.
    return Collections.emptyList();
  }
}
