/*
 * Backs the Room database with a single DiscoverySettings table. It builds the SQLite open helper
 * whose callback creates, drops, validates and opens the schema. It lazily hands out one shared
 * DAO bound to this database, and it wipes the table inside a transaction. The configuration's
 * factory creates the helper. On open, the callback stores the opened database and starts
 * invalidation tracking for DiscoverySettings, which the DAO's live query observes. Registered
 * RoomDatabase callbacks run after creation and on each open.
 */
package com.ralneto.datingapp.engine.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.ralneto.datingapp.engine.room.dao.DiscoverySettingsDao;
import com.ralneto.datingapp.engine.room.dao.DiscoverySettingsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO; volatile so that a thread seeing a non-null value in the unlocked check also sees
   * the fully built object.
   */
  private volatile DiscoverySettingsDao discoverySettingsDaoInstance;

  @Override
  public DiscoverySettingsDao discoverySettingsDAO() {
    // Double-checked locking: once the DAO is set, the fast path skips the lock, and the second
    // check inside the lock keeps two racing threads from each building a DAO.
    if (discoverySettingsDaoInstance != null) {
      return discoverySettingsDaoInstance;
    } else {
      synchronized(this) {
        if(discoverySettingsDaoInstance == null) {
          discoverySettingsDaoInstance = new DiscoverySettingsDao_Impl(this);
        }
        return discoverySettingsDaoInstance;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks only the DiscoverySettings table; observers registered by that table name are
    // notified when writes change it.
    return new InvalidationTracker(this, "DiscoverySettings");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is for schema version 1. The first hash passed after it equals the one inserted
    // into room_master_table, and RoomOpenHelper checks the stored hash on open to detect a schema
    // that differs from this code.
    final RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiscoverySettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchMaxDistance` INTEGER NOT NULL, `minHeight` INTEGER NOT NULL, `maxHeight` INTEGER NOT NULL, `minAge` INTEGER NOT NULL, `maxAge` INTEGER NOT NULL, `intent` TEXT NOT NULL, `interestedIn` TEXT NOT NULL)");
        // room_master_table keeps a single row under a fixed id that holds the identity hash.
        // INSERT OR REPLACE overwrites that row on re-creation instead of failing on the primary
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3b53e86f24f5d561ce9a9ba05da9f4cd\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only DiscoverySettings; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `DiscoverySettings`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The callback list may be null when none were registered, and then the loop is skipped.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker initialised before the user callbacks run, so
        // queries issued from those callbacks see an open, tracked database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape: eight NOT NULL columns, with id at primary-key position 1 and every
        // other column at 0, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsDiscoverySettings = new HashMap<String, TableInfo.Column>(8);
        _columnsDiscoverySettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDiscoverySettings.put("searchMaxDistance", new TableInfo.Column("searchMaxDistance", "INTEGER", true, 0));
        _columnsDiscoverySettings.put("minHeight", new TableInfo.Column("minHeight", "INTEGER", true, 0));
        _columnsDiscoverySettings.put("maxHeight", new TableInfo.Column("maxHeight", "INTEGER", true, 0));
        _columnsDiscoverySettings.put("minAge", new TableInfo.Column("minAge", "INTEGER", true, 0));
        _columnsDiscoverySettings.put("maxAge", new TableInfo.Column("maxAge", "INTEGER", true, 0));
        _columnsDiscoverySettings.put("intent", new TableInfo.Column("intent", "TEXT", true, 0));
        _columnsDiscoverySettings.put("interestedIn", new TableInfo.Column("interestedIn", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscoverySettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscoverySettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscoverySettings = new TableInfo("DiscoverySettings", _columnsDiscoverySettings, _foreignKeysDiscoverySettings, _indicesDiscoverySettings);
        // Reads the real schema after a migration. Any difference in columns, types, nullability,
        // keys or indices aborts with both shapes in the message.
        final TableInfo _existingDiscoverySettings = TableInfo.read(_db, "DiscoverySettings");
        if (! _infoDiscoverySettings.equals(_existingDiscoverySettings)) {
          throw new IllegalStateException("Migration didn't properly handle DiscoverySettings(com.ralneto.datingapp.engine.models.DiscoverySettings).\n"
                  + " Expected:\n" + _infoDiscoverySettings + "\n"
                  + " Found:\n" + _existingDiscoverySettings);
        }
      }
    }, "3b53e86f24f5d561ce9a9ba05da9f4cd", "bc46c44177a0ea4415c7c1c969115a01");
    // The helper opens the database under the configured name and routes create, upgrade and open
    // events to the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(callback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If execSQL throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DiscoverySettings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }
}
