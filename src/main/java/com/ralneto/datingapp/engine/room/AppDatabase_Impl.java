package com.ralneto.datingapp.engine.room;

import android.arch.persistence.room.h_2;

import com.ralneto.datingapp.engine.room.dao.DiscoverySettingsDao;
import com.ralneto.datingapp.engine.room.dao.DiscoverySettingsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  private volatile DiscoverySettingsDao discoverySettingsDaoInstance;

  @Override
  public DiscoverySettingsDao getDiscoverySettingsDAO() {
    // The volatile field lets this lock-free read see a fully built DAO; the lock is taken only
    // until the first instance exists.
    if (discoverySettingsDaoInstance != null) {
      return discoverySettingsDaoInstance;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check still
        // create only one DAO.
        if(discoverySettingsDaoInstance == null) {
          discoverySettingsDaoInstance = new DiscoverySettingsDao_Impl(this);
        }
        return discoverySettingsDaoInstance;
      }
    }
  }

  @Override
  protected android.arch.persistence.room.d_2 c() {
    return new android.arch.persistence.room.d_2(this, "DiscoverySettings");
  }

  @Override
  protected a.a.b.a.c_2 a(android.arch.persistence.room.a_2 configuration) {
    // Schema version 1. The first hash passed below must match the one stored in room_master_table
    // at creation.
    final h_2 callback = new h_2(configuration, new h_2.a_2(1) {
      @Override
      public void a(a.a.b.a.b_2 _db) {
        // This runs only when the file is first created. Every column is NOT NULL, so a null
        // converted enum makes writes fail.
        _db.b("CREATE TABLE IF NOT EXISTS `DiscoverySettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchMaxDistance` INTEGER NOT NULL, `minHeight` INTEGER NOT NULL, `maxHeight` INTEGER NOT NULL, `minAge` INTEGER NOT NULL, `maxAge` INTEGER NOT NULL, `intent` TEXT NOT NULL, `interestedIn` TEXT NOT NULL)");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that later opens compare against. If it is changed here,
        // it must also be changed in the constructor arguments below.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3b53e86f24f5d561ce9a9ba05da9f4cd\")");
      }

      @Override
      public void b(a.a.b.a.b_2 _db) {
        _db.b("DROP TABLE IF EXISTS `DiscoverySettings`");
      }

      @Override
      protected void c(a.a.b.a.b_2 _db) {
        // Callbacks run in list order. A null list means none were registered.
        if (AppDatabase_Impl.this.f != null) {
          int _size = AppDatabase_Impl.this.f.size();
          for (int _i = 0; _i < _size; _i++) {
            ((android.arch.persistence.room.f_2.b_2) AppDatabase_Impl.this.f.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(a.a.b.a.b_2 _db) {
        // The open database is stored before callbacks run, so callbacks can already use it.
        AppDatabase_Impl.this.a_5 = _db;
        AppDatabase_Impl.this.a(_db);
        if (AppDatabase_Impl.this.f != null) {
          int _size = AppDatabase_Impl.this.f.size();
          for (int _i = 0; _i < _size; _i++) {
            ((android.arch.persistence.room.f_2.b_2) AppDatabase_Impl.this.f.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void e(a.a.b.a.b_2 _db) {
        // Capacity 8 matches the eight columns.
        final HashMap<String, android.arch.persistence.room.l.a_2.a_3> _columnsDiscoverySettings = new HashMap<String, android.arch.persistence.room.l.a_2.a_3>(8);
        // The last argument is the primary key position: 1 for id and 0 for every other column.
        _columnsDiscoverySettings.put("id", new android.arch.persistence.room.l.a_2.a_3("id", "INTEGER", true, 1));
        _columnsDiscoverySettings.put("searchMaxDistance", new android.arch.persistence.room.l.a_2.a_3("searchMaxDistance", "INTEGER", true, 0));
        _columnsDiscoverySettings.put("minHeight", new android.arch.persistence.room.l.a_2.a_3("minHeight", "INTEGER", true, 0));
        _columnsDiscoverySettings.put("maxHeight", new android.arch.persistence.room.l.a_2.a_3("maxHeight", "INTEGER", true, 0));
        _columnsDiscoverySettings.put("minAge", new android.arch.persistence.room.l.a_2.a_3("minAge", "INTEGER", true, 0));
        _columnsDiscoverySettings.put("maxAge", new android.arch.persistence.room.l.a_2.a_3("maxAge", "INTEGER", true, 0));
        _columnsDiscoverySettings.put("intent", new android.arch.persistence.room.l.a_2.a_3("intent", "TEXT", true, 0));
        _columnsDiscoverySettings.put("interestedIn", new android.arch.persistence.room.l.a_2.a_3("interestedIn", "TEXT", true, 0));
        final HashSet<android.arch.persistence.room.l.a_2.b_2> _foreignKeysDiscoverySettings = new HashSet<android.arch.persistence.room.l.a_2.b_2>(0);
        final HashSet<android.arch.persistence.room.l.a_2.d_2> _indicesDiscoverySettings = new HashSet<android.arch.persistence.room.l.a_2.d_2>(0);
        final android.arch.persistence.room.l.a_2 _infoDiscoverySettings = new android.arch.persistence.room.l.a_2("DiscoverySettings", _columnsDiscoverySettings, _foreignKeysDiscoverySettings, _indicesDiscoverySettings);
        final android.arch.persistence.room.l.a_2 _existingDiscoverySettings = android.arch.persistence.room.l.a_2.a(_db, "DiscoverySettings");
        // Any difference in columns, types, nullability, keys or indices stops opening with the
        // expected and found layouts, instead of running against a mismatched table.
        if (! _infoDiscoverySettings.equals(_existingDiscoverySettings)) {
          throw new IllegalStateException("Migration didn't properly handle DiscoverySettings(com.ralneto.datingapp.engine.models.DiscoverySettings).\n"
                  + " Expected:\n" + _infoDiscoverySettings + "\n"
                  + " Found:\n" + _existingDiscoverySettings);
        }
      }
    }, "3b53e86f24f5d561ce9a9ba05da9f4cd", "bc46c44177a0ea4415c7c1c969115a01");
    // The builder takes the context, the database name and this callback, and the configured
    // factory creates the helper.
    final a.a.b.a.c_2.b_2 _sqliteConfig = a.a.b.a.c_2.b_2.a(configuration.b)
        .a(configuration.c)
        .a(callback)
        .a();
    final a.a.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }
}
