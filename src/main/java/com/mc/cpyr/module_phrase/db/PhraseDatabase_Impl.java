/*
 * Builds, checks and opens the SQLite schema behind the phrase database through Room.
 * createOpenHelper gives Room's open helper a delegate that creates the schema at version 1, drops
 * it, and on every open compares one table and four views with what is on disk. onOpen stores the
 * database and starts the invalidation tracker, which createInvalidationTracker sets up with four
 * view names mapped to the tables they read. The DAO is created lazily and shared, and
 * clearAllTables empties the tables inside one transaction.
 */
package com.mc.cpyr.module_phrase.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import support.text.StringDecoder;
import app.db.dao.ItemDaoImpl;
import app.db.dao.RecordSource;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import support.text.StringDecoder;

/**
 * Concrete Room database: PhraseDatabase declares the API, and this class supplies the open
 * helper, the invalidation tracker and the DAO instance.
 */
@SuppressWarnings("unchecked")
public final class PhraseDatabase_Impl extends PhraseDatabase {
  /**
   * Volatile so the unlocked read in phraseDao sees a fully built DAO that another thread
   * published.
   */
  public volatile RecordSource _phraseDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1; the two strings passed after it are the identity and
    // legacy hashes that RoomOpenHelper compares with the ones stored in the database to detect a
    // schema change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs the eleven creation statements in the listed order; Room calls this when a fresh
        // schema is needed, for a new file or after dropAllTables during a destructive migration.
        _db.execSQL(StringDecoder.decode(new byte[]{}, 3));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 55));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 128));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 165));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 107));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 144));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 130));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 94));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 198));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 21));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 113));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs five drop statements so createAllTables can rebuild the schema from nothing during
        // a destructive migration.
        _db.execSQL(StringDecoder.decode(new byte[]{}, 107));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 100));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 57));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 215));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 59));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // The callbacks have no work to do here; each entry is only checked for null.
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // The callbacks have no work to do here; each entry is only checked for null.
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so that code reaching the database through this RoomDatabase
        // during the tracker setup and callbacks finds it open.
        mDatabase = _db;
        // Installs the tracker's bookkeeping on this connection so later writes can be reported to
        // observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migration statements run; onPostMigrate
        // restores nothing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _tableColumns = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, declared type, not-null flag, primary-key position, default
        // value and creation source; this entry alone has position 1, so it forms the primary key.
        _tableColumns.put(StringDecoder.decode(new byte[]{}, 240), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 197), true, 1, null, 1));
        _tableColumns.put(StringDecoder.decode(new byte[]{}, 249), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 46), true, 0, null, 1));
        _tableColumns.put(StringDecoder.decode(new byte[]{}, 55), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 3), true, 0, null, 1));
        _tableColumns.put(StringDecoder.decode(new byte[]{}, 180), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 227), true, 0, null, 1));
        _tableColumns.put(StringDecoder.decode(new byte[]{}, 21), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 91), true, 0, null, 1));
        _tableColumns.put(StringDecoder.decode(new byte[]{}, 21), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 241), true, 0, null, 1));
        // This entry passes false for not-null, so its column may hold NULL.
        _tableColumns.put(StringDecoder.decode(new byte[]{}, 85), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 80), false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _tableForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        // Index arguments are name, unique flag and column list; every index here passes false, so
        // none is unique.
        final HashSet<TableInfo.Index> _tableIndices = new HashSet<TableInfo.Index>(4);
        _tableIndices.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 39), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 158))));
        _tableIndices.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 169), false, Arrays.<String>asList()));
        _tableIndices.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 250), false, Arrays.<String>asList()));
        _tableIndices.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 180), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 101))));
        final TableInfo _tableInfo = new TableInfo(StringDecoder.decode(new byte[]{}, 59), _tableColumns, _tableForeignKeys, _tableIndices);
        // Reads the live table's columns, foreign keys and indices from SQLite so they can be
        // compared field by field with the expected description.
        final TableInfo _existingTableInfo = TableInfo.read(_db, StringDecoder.decode(new byte[]{}, 49));
        // The first difference ends validation with a message holding the expected then the found
        // description; RoomOpenHelper refuses to open the database on a false result.
        if (!_tableInfo.equals(_existingTableInfo)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 165) + _tableInfo + StringDecoder.decode(new byte[]{}, 144) + _existingTableInfo);
        }
        // A view is described by its name and SQL text, so a view whose stored definition text
        // differs fails even if it returns the same rows.
        final ViewInfo _firstView = new ViewInfo(StringDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 197));
        final ViewInfo _existingFirstView = ViewInfo.read(_db, StringDecoder.decode(new byte[]{}, 138));
        if (!_firstView.equals(_existingFirstView)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 185) + _firstView + StringDecoder.decode(new byte[]{}, 52) + _existingFirstView);
        }
        final ViewInfo _secondView = new ViewInfo(StringDecoder.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 93));
        final ViewInfo _existingSecondView = ViewInfo.read(_db, StringDecoder.decode(new byte[]{}, 198));
        if (!_secondView.equals(_existingSecondView)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 233) + _secondView + StringDecoder.decode(new byte[]{}, 239) + _existingSecondView);
        }
        final ViewInfo _thirdView = new ViewInfo(StringDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 123));
        final ViewInfo _existingThirdView = ViewInfo.read(_db, StringDecoder.decode(new byte[]{}, 72));
        if (!_thirdView.equals(_existingThirdView)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 98) + _thirdView + StringDecoder.decode(new byte[]{}, 161) + _existingThirdView);
        }
        final ViewInfo _fourthView = new ViewInfo(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 175));
        final ViewInfo _existingFourthView = ViewInfo.read(_db, StringDecoder.decode(new byte[]{}, 87));
        if (!_fourthView.equals(_existingFourthView)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 245) + _fourthView + StringDecoder.decode(new byte[]{}, 50) + _existingFourthView);
        }
        // Reached only when the table and all four views matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 123));
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The SQLite helper cannot be built without a context, so a missing one fails here before any
    // file is touched.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The callback is the RoomOpenHelper built above, so create, upgrade and open events on the
    // file flow into the delegate; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory comes from the configuration, so whoever built it picks the concrete SQLite
    // implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Left empty: there are no FTS tables whose shadow tables need mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Keys are view names and values the tables each view reads, so a write to such a table also
    // invalidates observers of the view.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    final HashSet<String> _set = new HashSet<String>(1);
    _set.add(StringDecoder.decode(new byte[]{}, 215));
    _viewTables.put(StringDecoder.decode(new byte[]{}, 233), _set);
    final HashSet<String> _set1 = new HashSet<String>(1);
    _set1.add(StringDecoder.decode(new byte[]{}, 53));
    _viewTables.put(StringDecoder.decode(new byte[]{}, 199), _set1);
    final HashSet<String> _set2 = new HashSet<String>(1);
    _set2.add(StringDecoder.decode(new byte[]{}, 193));
    _viewTables.put(StringDecoder.decode(new byte[]{}, 230), _set2);
    final HashSet<String> _set3 = new HashSet<String>(1);
    _set3.add(StringDecoder.decode(new byte[]{}, 28));
    _viewTables.put(StringDecoder.decode(new byte[]{}, 127), _set3);
    // The last argument lists the table the tracker watches for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, 251));
  }

  @Override
  public RecordSource phraseDao() {
    // Fast path without locking once the DAO exists.
    if (_phraseDao != null) {
      return _phraseDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null still create only one
        // ItemDaoImpl.
        if(_phraseDao == null) {
          _phraseDao = new ItemDaoImpl(this);
        }
        return _phraseDao;
      }
    }
  }

  // Empties every table of the database (its own tables; sqlite's and room's bookkeeping stay).
  @Override
  public void clearAllTables() {
    // Room's check throws when called on the main thread, since the deletes may block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      final List<String> _tables = new java.util.ArrayList<String>();
      // Names are collected first so the cursor is closed before any DELETE runs against the same
      // tables.
      try (android.database.Cursor _c = _db.query("SELECT name FROM sqlite_master WHERE type = 'table'"
          + " AND name NOT IN ('android_metadata', 'room_master_table') AND name NOT LIKE 'sqlite_%'")) {
        while (_c.moveToNext()) {
          _tables.add(_c.getString(0));
        }
      }
      for (String _table : _tables) {
        // Backticks quote the table name so names with unusual characters still parse.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls back, so an exception in any DELETE leaves
      // every table unchanged.
      super.endTransaction();
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _daoMap = new HashMap<Class<?>, List<Class<?>>>();
    // An empty list records that the DAO needs no type converters.
    _daoMap.put(RecordSource.class, Collections.<Class<?>>emptyList());
    return _daoMap;
  }
}
