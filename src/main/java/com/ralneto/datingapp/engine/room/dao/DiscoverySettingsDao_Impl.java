package com.ralneto.datingapp.engine.room.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.b_2;
import android.arch.persistence.room.c_2;
import android.arch.persistence.room.d_2;
import android.arch.persistence.room.f_2;
import android.arch.persistence.room.i_2;
import android.arch.persistence.room.j_2;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.ralneto.datingapp.engine.models.DiscoverySettings;
import com.ralneto.datingapp.engine.models.IntentSearchOption;
import com.ralneto.datingapp.engine.models.InterestedInSearchOption;
import com.ralneto.datingapp.engine.room.RoomTypeConverter;

import java.util.Set;

public class DiscoverySettingsDao_Impl extends DiscoverySettingsDao {
  private final f_2 database;

  private final c_2<DiscoverySettings> insertionAdapter;

  private final b_2<DiscoverySettings> updateAdapter;

  private final j_2 clearStatement;

  public DiscoverySettingsDao_Impl(final f_2 database) {
    this.database = database;
    this.insertionAdapter = new c_2<DiscoverySettings>(database) {
      @Override
      public String c() {
        // nullif turns id 0 into NULL, so SQLite assigns a fresh autoincrement id. For example, id
        // 0 inserts a new row, while id 5 replaces the row with id 5.
        return "INSERT OR REPLACE INTO `DiscoverySettings`(`id`,`searchMaxDistance`,`minHeight`,`maxHeight`,`minAge`,`maxAge`,`intent`,`interestedIn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void a(a.a.b.a.f_2 stmt, DiscoverySettings value) {
        // Bind indexes are 1-based and must follow the column order in the SQL above.
        stmt.a(1, value.getId());
        stmt.a(2, value.getSearchMaxDistance());
        stmt.a(3, value.getMinHeight());
        stmt.a(4, value.getMaxHeight());
        stmt.a(5, value.getMinAge());
        stmt.a(6, value.getMaxAge());
        final String _tmp;
        _tmp = RoomTypeConverter.intentSearchOptionToString(value.getIntent());
        // A null string binds SQL NULL. The column is NOT NULL, so that write fails.
        if (_tmp == null) {
          stmt.a(7);
        } else {
          stmt.a(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverter.interestedInSearchOptionToString(value.getInterestedIn());
        if (_tmp_1 == null) {
          stmt.a(8);
        } else {
          stmt.a(8, _tmp_1);
        }
      }
    };
    new b_2<DiscoverySettings>(database) {
      @Override
      public String c() {
        // Rows are matched by id alone.
        return "DELETE FROM `DiscoverySettings` WHERE `id` = ?";
      }

      @Override
      public void a(a.a.b.a.f_2 stmt, DiscoverySettings value) {
        stmt.a(1, value.getId());
      }
    };
    this.updateAdapter = new b_2<DiscoverySettings>(database) {
      @Override
      public String c() {
        // OR ABORT leaves the table unchanged if a constraint fails.
        return "UPDATE OR ABORT `DiscoverySettings` SET `id` = ?,`searchMaxDistance` = ?,`minHeight` = ?,`maxHeight` = ?,`minAge` = ?,`maxAge` = ?,`intent` = ?,`interestedIn` = ? WHERE `id` = ?";
      }

      @Override
      public void a(a.a.b.a.f_2 stmt, DiscoverySettings value) {
        stmt.a(1, value.getId());
        stmt.a(2, value.getSearchMaxDistance());
        stmt.a(3, value.getMinHeight());
        stmt.a(4, value.getMaxHeight());
        stmt.a(5, value.getMinAge());
        stmt.a(6, value.getMaxAge());
        final String _tmp;
        _tmp = RoomTypeConverter.intentSearchOptionToString(value.getIntent());
        if (_tmp == null) {
          stmt.a(7);
        } else {
          stmt.a(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverter.interestedInSearchOptionToString(value.getInterestedIn());
        if (_tmp_1 == null) {
          stmt.a(8);
        } else {
          stmt.a(8, _tmp_1);
        }
        // The ninth placeholder is the WHERE clause, so the row is located by the same id it is
        // set to.
        stmt.a(9, value.getId());
      }
    };
    this.clearStatement = new j_2(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM DiscoverySettings";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DiscoverySettings settings) {
    // j marks the transaction successful, and d ends it in finally. Without j, d rolls the write
    // back, including when an exception is thrown.
    this.database.b();
    try {
      updateAdapter.a(settings);
      database.j();
    } finally {
      database.d();
    }
  }

  @Override
  public void update(final DiscoverySettings settings) {
    this.database.b();
    try {
      insertionAdapter.a(settings);
      database.j();
    } finally {
      database.d();
    }
  }

  @Override
  public LiveData<DiscoverySettings> getDiscoverySettings() {
    // Only the first row is read. An empty table yields null rather than an exception.
    final String _sql = "SELECT * from DiscoverySettings LIMIT 1";
    final i_2 _statement = i_2.b(_sql, 0);
    return new android.arch.lifecycle.b_2<DiscoverySettings>() {
      private d_2.c_2 observer;

      @Override
      protected DiscoverySettings a() {
        // The observer is created and registered once, on first compute. Any later change to
        // DiscoverySettings triggers c(), which recomputes the value.
        if (observer == null) {
          observer = new d_2.c_2("DiscoverySettings") {
            @Override
            public void a(@NonNull Set<String> tables) {
              c();
            }
          };
          database.f().b(observer);
        }
        // The query runs again on each recompute, reusing the same prepared statement.
        final Cursor cursor = database.a(_statement);
        try {
          // Column indexes are looked up by name, so they do not depend on the order of SELECT *.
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
            _tmpIntent = RoomTypeConverter.toIntentSearchOption(_tmp);
            final InterestedInSearchOption _tmpInterestedIn;
            final String _tmp_1;
            _tmp_1 = cursor.getString(_cursorIndexOfInterestedIn);
            _tmpInterestedIn = RoomTypeConverter.toInterestedInSearchOption(_tmp_1);
            _result = new DiscoverySettings(_tmpId,_tmpSearchMaxDistance,_tmpMinHeight,_tmpMaxHeight,_tmpMinAge,_tmpMaxAge,_tmpIntent,_tmpInterestedIn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping throws.
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query statement is released only when this LiveData is garbage collected.
        _statement.b();
      }
    }.b();
  }

  @Override
  public void deleteDiscoverySettings() {
    // The statement is acquired before the transaction and handed back in finally, so the shared
    // statement can be reused after a failure.
    final a.a.b.a.f_2 _stmt = clearStatement.a();
    this.database.b();
    try {
      // This deletes every row. An empty table is not an error.
      _stmt.l();
      database.j();
    } finally {
      database.d();
      clearStatement.a(_stmt);
    }
  }
}
