/*
 * Sets up and checks the SQLite store behind a Room database holding one table, and hands out its
 * single data-access object. createOpenHelper wraps a version-2 delegate whose hooks create, drop,
 * validate and open the schema inside a RoomOpenHelper built by the configured factory. onOpen
 * records the opened database, which the invalidation tracker and the inherited transaction and
 * query helpers rely on. batteryDao lazily builds one PageDaoImpl per database instance, and
 * clearAllTables deletes rows from every table in one transaction.
 */
package com.tz.gg.zz.popup.entity;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.cache.model.PageDaoImpl;
import app.cache.model.RangeDao;

import support.text.StringDecoder;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
  public static final int RESERVED = 0;
  /**
   * Volatile, so a DAO published by one thread under the lock in batteryDao is seen fully built by
   * threads that read it without locking.
   */
  public volatile RangeDao rangeDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The delegate carries schema version 2, and the two strings passed after it are the schema
    // hashes RoomOpenHelper compares with the ones stored in the database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The three statements run in order on a new database, so a later one can rely on what an
        // earlier one created.
        _db.execSQL(StringDecoder.decode(new byte[]{}, 51));
        _db.execSQL(support.text.StringDecoder.oOoOO0(new byte[]{}, 54));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 1));
      }

      @Override
      public void onPreMigrate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Sync triggers are dropped before migrations run so that migration steps do not fire
        // them.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL(support.text.StringDecoder.oOoOO0(new byte[]{}, 98));
        final List<? extends RoomDatabase.Callback> _callbacks = ScenesBatteryDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Each registered callback is only null-checked here, so a null entry throws
            // NullPointerException and ends the drop.
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      // Keeps the opened database and notifies the registered callbacks.
      @Override
      public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is set up and before callbacks run, so both
        // already see it as open.
        ScenesBatteryDatabase_Impl.this.mDatabase = _db;
        ScenesBatteryDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = ScenesBatteryDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = ScenesBatteryDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void onPostMigrate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      // Compares the expected table info with the one read from the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each column's arguments are name, type, not-null flag, primary-key position, default
        // value and origin; the first column is the primary key at position 1 and may be null, the
        // other two are not null and not keys.
        final HashMap<String, TableInfo.Column> _columnsWakeRange = new HashMap<String, TableInfo.Column>(3);
        _columnsWakeRange.put(StringDecoder.decode(new byte[]{}, 247), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 24), support.text.StringDecoder.oOoOO0(new byte[]{}, 218), false, 1, null, 1));
        _columnsWakeRange.put(support.text.StringDecoder.oOoOO0(new byte[]{}, 50), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 209), support.text.StringDecoder.oOoOO0(new byte[]{}, 1), true, 0, null, 1));
        _columnsWakeRange.put(support.text.StringDecoder.oOoOO0(new byte[]{}, 223), new TableInfo.Column(support.text.StringDecoder.oOoOO0(new byte[]{}, 151), support.text.StringDecoder.oOoOO0(new byte[]{}, 252), true, 0, null, 1));
        // The expected table has no foreign keys and no indices, so any index found in the
        // database makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWakeRange = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWakeRange = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWakeRange = new TableInfo(support.text.StringDecoder.oOoOO0(new byte[]{}, 39), _columnsWakeRange, _foreignKeysWakeRange, _indicesWakeRange);
        final TableInfo _existingWakeRange = TableInfo.read(_db, StringDecoder.decode(new byte[]{}, 45));
        if (! _infoWakeRange.equals(_existingWakeRange)) {
          // On mismatch the message places the expected table info before the found one, so a
          // reader can compare both.
          return new RoomOpenHelper.ValidationResult(false, support.text.StringDecoder.oOoOO0(new byte[]{}, 141) + _infoWakeRange + support.text.StringDecoder.oOoOO0(new byte[]{}, 146) + _existingWakeRange);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, support.text.StringDecoder.oOoOO0(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 15));
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected before the SQLite configuration is built, since the builder needs
    // it.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only the one named table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, support.text.StringDecoder.oOoOO0(new byte[]{}, 13));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is listed with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(RangeDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public RangeDao batteryDao() {
    // The first check skips the lock once the DAO exists; the second check inside the lock stops
    // two threads from each building one.
    if (rangeDao != null) {
      return rangeDao;
    } else {
      synchronized(this) {
        if(rangeDao == null) {
          rangeDao = new PageDaoImpl(this);
        }
        return rangeDao;
      }
    }
  }
  // Empties every table of the database (its own tables; sqlite's and room's bookkeeping stay).
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes below block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      final List<String> _tables = new java.util.ArrayList<String>();
      // System tables and Room's metadata tables are excluded, so only the app's own tables are
      // emptied.
      try (android.database.Cursor _c = _db.query("SELECT name FROM sqlite_master WHERE type = 'table'"
          + " AND name NOT IN ('android_metadata', 'room_master_table') AND name NOT LIKE 'sqlite_%'")) {
        while (_c.moveToNext()) {
          _tables.add(_c.getString(0));
        }
      }
      for (String _table : _tables) {
        // Names are quoted with backticks so table names that clash with SQL keywords still work.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls back every delete if any step threw before it was
      // marked successful.
      super.endTransaction();
    }
  }
}
