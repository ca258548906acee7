/*
 * Reads and writes DiscoverySettings rows through Room. Prebuilt statement adapters insert, update
 * and clear the table inside transactions on the shared database, and getDiscoverySettings returns
 * LiveData over the row with id 1. The intent and interestedIn fields are stored as text, and
 * RoomTypeConverter converts them in both directions. The database's invalidation tracker notifies
 * the LiveData's observer after writes to the table, so the row is re-read after each change.
 */
package com.ralneto.datingapp.engine.room.dao;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.ralneto.datingapp.engine.models.DiscoverySettings;
import com.ralneto.datingapp.engine.models.IntentSearchOption;
import com.ralneto.datingapp.engine.models.InterestedInSearchOption;
import com.ralneto.datingapp.engine.room.RoomTypeConverter;

import java.util.Set;

public class DiscoverySettingsDao_Impl extends DiscoverySettingsDao {
  /**
   * Database that owns the transactions, the statement caching and the invalidation tracker used
   * by every method here.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<DiscoverySettings> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DiscoverySettings> updateAdapter;

  private final SharedSQLiteStatement clearStatement;

  public DiscoverySettingsDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DiscoverySettings>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next autoincrement id.
        // Any other id replaces the row with that id; for example, id 1 overwrites the existing
        // settings row.
        return "INSERT OR REPLACE INTO `DiscoverySettings`(`id`,`searchMaxDistance`,`minHeight`,`maxHeight`,`minAge`,`maxAge`,`intent`,`interestedIn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscoverySettings value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSearchMaxDistance());
        stmt.bindLong(3, value.getMinHeight());
        stmt.bindLong(4, value.getMaxHeight());
        stmt.bindLong(5, value.getMinAge());
        stmt.bindLong(6, value.getMaxAge());
        final String _tmp;
        _tmp = RoomTypeConverter.intentSearchOptionName(value.getIntent());
        // A null converter result is bound as SQL NULL, but the column is declared NOT NULL with
        // no default, so SQLite rejects such a row.
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverter.interestedInSearchOptionName(value.getInterestedIn());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<DiscoverySettings>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DiscoverySettings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscoverySettings value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DiscoverySettings>(database) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT matches the row by id. If no row has that id, nothing changes, and a
        // constraint violation aborts the statement.
        return "UPDATE OR ABORT `DiscoverySettings` SET `id` = ?,`searchMaxDistance` = ?,`minHeight` = ?,`maxHeight` = ?,`minAge` = ?,`maxAge` = ?,`intent` = ?,`interestedIn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscoverySettings value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSearchMaxDistance());
        stmt.bindLong(3, value.getMinHeight());
        stmt.bindLong(4, value.getMaxHeight());
        stmt.bindLong(5, value.getMinAge());
        stmt.bindLong(6, value.getMaxAge());
        final String _tmp;
        _tmp = RoomTypeConverter.intentSearchOptionName(value.getIntent());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverter.interestedInSearchOptionName(value.getInterestedIn());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // The ninth parameter is the WHERE id and equals the SET id bound first, so the row keeps
        // its key.
        stmt.bindLong(9, value.getId());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every row. The statement object is shared and reused through acquire and
        // release.
        final String _query = "DELETE FROM DiscoverySettings";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DiscoverySettings settings) {
    // setTransactionSuccessful marks the transaction successful, and endTransaction ends it in
    // finally. Without the first, endTransaction rolls the write back, including on an exception.
    this.database.beginTransaction();
    try {
      insertionAdapter.insert(settings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final DiscoverySettings settings) {
    this.database.beginTransaction();
    try {
      // handle binds the settings and runs the UPDATE. If no row has this id, nothing changes and
      // no exception is raised.
      updateAdapter.handle(settings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<DiscoverySettings> getDiscoverySettings() {
    // Only the row with id 1 is read. Without it the value is null rather than an exception.
    final String _sql = "SELECT * FROM DiscoverySettings WHERE id = 1 LIMIT 1";
    // The query has no parameters, so it is acquired with 0 arguments. It stays held for the
    // LiveData's lifetime and goes back to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<DiscoverySettings>() {
      // Kept in a field because addWeakObserver holds it only weakly; without this strong
      // reference the observer could be collected and updates would stop.
      private InvalidationTracker.Observer observer;

      @Override
      protected DiscoverySettings compute() {
        // The observer is created and registered once, on first compute. Any later change to
        // DiscoverySettings triggers invalidate(), which recomputes the value.
        if (observer == null) {
          observer = new InvalidationTracker.Observer("DiscoverySettings") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        // Runs on every compute. The cursor is closed in finally even if reading a column throws.
        final Cursor cursor = database.query(_statement);
        try {
          // Column indices are looked up by name, so the SELECT * column order does not matter. A
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSearchMaxDistance = cursor.getColumnIndexOrThrow("searchMaxDistance");
          final int _cursorIndexOfMinHeight = cursor.getColumnIndexOrThrow("minHeight");
          final int _cursorIndexOfMaxHeight = cursor.getColumnIndexOrThrow("maxHeight");
          final int _cursorIndexOfMinAge = cursor.getColumnIndexOrThrow("minAge");
          final int _cursorIndexOfMaxAge = cursor.getColumnIndexOrThrow("maxAge");
          final int _cursorIndexOfIntent = cursor.getColumnIndexOrThrow("intent");
          final int _cursorIndexOfInterestedIn = cursor.getColumnIndexOrThrow("interestedIn");
          final DiscoverySettings _result;
          if(cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = cursor.getLong(_cursorIndexOfId);
            final int _tmpSearchMaxDistance;
            _tmpSearchMaxDistance = cursor.getInt(_cursorIndexOfSearchMaxDistance);
            final int _tmpMinHeight;
            _tmpMinHeight = cursor.getInt(_cursorIndexOfMinHeight);
            final int _tmpMaxHeight;
            _tmpMaxHeight = cursor.getInt(_cursorIndexOfMaxHeight);
            final int _tmpMinAge;
            _tmpMinAge = cursor.getInt(_cursorIndexOfMinAge);
            final int _tmpMaxAge;
            _tmpMaxAge = cursor.getInt(_cursorIndexOfMaxAge);
            final IntentSearchOption _tmpIntent;
            final String _tmp;
            _tmp = cursor.getString(_cursorIndexOfIntent);
            // Text goes back to enums through RoomTypeConverter, the reverse of the conversion
            // done in bind.
            _tmpIntent = RoomTypeConverter.parseIntentSearchOption(_tmp);
            final InterestedInSearchOption _tmpInterestedIn;
            final String _tmp_1;
            _tmp_1 = cursor.getString(_cursorIndexOfInterestedIn);
            _tmpInterestedIn = RoomTypeConverter.parseInterestedInSearchOption(_tmp_1);
            // The constructor takes the values in the table's column order, id first.
            _result = new DiscoverySettings(_tmpId,_tmpSearchMaxDistance,_tmpMinHeight,_tmpMaxHeight,_tmpMinAge,_tmpMaxAge,_tmpIntent,_tmpInterestedIn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to RoomSQLiteQuery's shared pool when this object is
        // garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void deleteDiscoverySettings() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared statement even when the delete fails.
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }
}
