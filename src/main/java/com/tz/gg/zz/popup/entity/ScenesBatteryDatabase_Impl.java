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

import app.data.remote.api.codec.ByteStringDecoder;

import oo00ooOo.oOOOo0OO.oo00OOOO;
import oo00ooOo.oOOOo0OO.oo0Oo0.oO00OOo0;
import oo00ooOo.oOOOo0OO.ooOoO0O0_2;
import oo00ooOo.oOOOo0OO.oooOOOoO_2;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
  public static final int RESERVED = 0;
  public volatile RangeDao rangeDao;

  @Override
  public oo00ooOo.oOOO00O.o0OOOoo.ooOooo oO00OOo0(final oo00OOOO configuration) {
    final oooOOOoO_2 _openCallback = new oooOOOoO_2(configuration, new oooOOOoO_2.o0OOOoo(2) {
      @Override
      public void o0OOOoo(final oo00ooOo.oOOO00O.o0OOOoo.ooOoooO0 _db) {
        _db.ooO0oOo0(ByteStringDecoder.decode(new byte[]{}, 51));
        _db.ooO0oOo0(oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 54));
        _db.ooO0oOo0(ByteStringDecoder.decode(new byte[]{}, 1));
      }

      @Override
      public void o0oo0O(final oo00ooOo.oOOO00O.o0OOOoo.ooOoooO0 _db) {
        oo00ooOo.oOOOo0OO.oo0Oo0.ooOoooO0.o0OOOoo(_db);
      }

      @Override
      public void ooOoooO0(final oo00ooOo.oOOO00O.o0OOOoo.ooOoooO0 _db) {
        _db.ooO0oOo0(oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 98));
        final List<? extends RoomDatabase.ooOoooO0> _callbacks = ScenesBatteryDatabase_Impl.this.ooO0oOo0;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      // Keeps the opened database and notifies the registered callbacks.
      @Override
      public void oO00OOo0(final oo00ooOo.oOOO00O.o0OOOoo.ooOoooO0 _db) {
        ScenesBatteryDatabase_Impl.this.o0OOOoo_4 = _db;
        ScenesBatteryDatabase_Impl.this.OO0O(_db);
        final List<? extends RoomDatabase.ooOoooO0> _callbacks = ScenesBatteryDatabase_Impl.this.ooO0oOo0;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).o0OOOoo(_db);
          }
        }
      }

      @Override
      public void ooOooo(final oo00ooOo.oOOO00O.o0OOOoo.ooOoooO0 _db) {
        final List<? extends RoomDatabase.ooOoooO0> _callbacks = ScenesBatteryDatabase_Impl.this.ooO0oOo0;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void o0oO0O00(final oo00ooOo.oOOO00O.o0OOOoo.ooOoooO0 _db) {
      }

      // Compares the expected table info with the one read from the database.
      @Override
      public oooOOOoO_2.ooOoooO0 o00O0oOo(final oo00ooOo.oOOO00O.o0OOOoo.ooOoooO0 _db) {
        final HashMap<String, oO00OOo0.o0OOOoo> _columnsWakeRange = new HashMap<String, oO00OOo0.o0OOOoo>(3);
        _columnsWakeRange.put(ByteStringDecoder.decode(new byte[]{}, 247), new oO00OOo0.o0OOOoo(ByteStringDecoder.decode(new byte[]{}, 24), oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 218), false, 1, null, 1));
        _columnsWakeRange.put(oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 50), new oO00OOo0.o0OOOoo(ByteStringDecoder.decode(new byte[]{}, 209), oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 1), true, 0, null, 1));
        _columnsWakeRange.put(oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 223), new oO00OOo0.o0OOOoo(oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 151), oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 252), true, 0, null, 1));
        final HashSet<oO00OOo0.ooOoooO0> _foreignKeysWakeRange = new HashSet<oO00OOo0.ooOoooO0>(0);
        final HashSet<oO00OOo0.oO00OOo0_2> _indicesWakeRange = new HashSet<oO00OOo0.oO00OOo0_2>(0);
        final oO00OOo0 _infoWakeRange = new oO00OOo0(oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 39), _columnsWakeRange, _foreignKeysWakeRange, _indicesWakeRange);
        final oO00OOo0 _existingWakeRange = oO00OOo0.o0OOOoo(_db, ByteStringDecoder.decode(new byte[]{}, 45));
        if (! _infoWakeRange.equals(_existingWakeRange)) {
          return new oooOOOoO_2.ooOoooO0(false, oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 141) + _infoWakeRange + oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 146) + _existingWakeRange);
        }
        return new oooOOOoO_2.ooOoooO0(true, null);
      }
    }, oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 142), ByteStringDecoder.decode(new byte[]{}, 15));
    final Context _context = configuration.ooOoooO0;
    final String _name = configuration.ooOooo;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final oo00ooOo.oOOO00O.o0OOOoo.ooOooo.ooOoooO0 _sqliteConfig = new oo00ooOo.oOOO00O.o0OOOoo.ooOooo.ooOoooO0(_context, _name, _openCallback, false);
    final oo00ooOo.oOOO00O.o0OOOoo.ooOooo _helper = configuration.o0OOOoo.o0OOOoo(_sqliteConfig);
    return _helper;
  }

  @Override
  public ooOoO0O0_2 ooOooo() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new ooOoO0O0_2(this, _shadowTablesMap, _viewTables, oo00ooOo.o0000O.o0OOOoo.oOoOO0(new byte[]{}, 13));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> o0oO0O00() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RangeDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public RangeDao rangeDao() {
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
}
