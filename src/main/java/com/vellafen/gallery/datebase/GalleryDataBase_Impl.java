/*
 * Implements a Room database with a single record DAO, one table schema, and table wiping.
 * createOpenHelper wraps a RoomOpenHelper delegate and hands it to the configuration's SQLite open
 * helper factory, which calls back into the delegate on create, open and migration. onOpen stores
 * the opened database and starts the invalidation tracker before it notifies the registered
 * callbacks. getGalleryDao builds one DAO per database instance, guarded by double-checked locking
 * on the volatile dao field.
 */
package com.vellafen.gallery.datebase;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import support.text.StringDecoder;
import app.cache.dao.CachedItemDaoImpl;
import app.cache.dao.RecordDao;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import support.text.StringDecoder;

public final class GalleryDataBase_Impl extends GalleryDataBase {
    public static final int FLAG;
    /**
     * Volatile, so a DAO published inside the synchronized block is seen fully built by threads
     * that take the unlocked fast path.
     */
    public volatile RecordDao dao;

    static {
        FLAG = 0;
    }

    @Override
    public RecordDao getGalleryDao() {
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // Two threads can both find dao null before locking, so it is checked again here. Only
            // the first thread to lock builds the DAO, and the second returns that same instance.
            if (this.dao == null) {
                this.dao = new CachedItemDaoImpl(this);
            }
            return this.dao;
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO class maps to an empty list, so it declares no required type converters.
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(RecordDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration keyItemBinding) {
        // Delegate(1) sets schema version 1. The two trailing decoded strings fill the
        // identity-hash arguments of RoomOpenHelper.
        RoomOpenHelper routeService = new RoomOpenHelper(keyItemBinding, new RoomOpenHelper.Delegate(1) {
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(5);
                // The Column arguments are name, type, notNull, primary-key position, default and
                // origin. Only this first column is NOT NULL and part of the primary key, at
                // position 1. The other four are nullable and not keys.
                hashMap.put(StringDecoder.decode(new byte[]{}, 170), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 131), true, 1, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 244), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 139), false, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 15), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 50), false, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 129), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 104), false, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 143), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 35), false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                // The expected table has no foreign keys or indices, so any key or index present
                // on disk makes equals fail.
                TableInfo expected = new TableInfo(StringDecoder.decode(new byte[]{}, 192), hashMap, hashSet, hashSet2);
                // Reads the live table's actual columns, keys and indices from db for the
                // comparison below.
                TableInfo existing = TableInfo.read(db, StringDecoder.decode(new byte[]{}, 108));
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // Both schemas are joined into the message, so the invalid result RoomOpenHelper
                // reports shows expected next to found.
                return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 51) + expected + StringDecoder.decode(new byte[]{}, 7) + existing);
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Three statements run in this order on a newly created database.
                db.execSQL(StringDecoder.decode(new byte[]{}, 54));
                db.execSQL(StringDecoder.decode(new byte[]{}, 194));
                db.execSQL(StringDecoder.decode(new byte[]{}, 70));
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops FTS sync triggers before migration steps touch the tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the invalidation tracker is initialised from it and
                // before callbacks receive the database.
                GalleryDataBase_Impl.this.mDatabase = db;
                GalleryDataBase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = GalleryDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        GalleryDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = GalleryDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each registered callback is only checked for null here, and a null entry
                        // throws NullPointerException.
                        Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // Runs the drop statement, then walks the registered callbacks.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL(StringDecoder.decode(new byte[]{}, 62));
                List<RoomDatabase.Callback> list = GalleryDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, StringDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 45));
        Context context = keyItemBinding.context;
        String name = keyItemBinding.name;
        // The context is checked after the RoomOpenHelper is built, so a configuration without one
        // fails here, before the factory is called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return keyItemBinding.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(routeService).build());
    }

    // Empties every table of the database (its own tables; sqlite's and room's bookkeeping stay).
    @Override
    public void clearAllTables() {
        // assertNotMainThread throws when called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            List<String> tables = new java.util.ArrayList<>();
            // The filter leaves out Android's locale table, Room's master table and SQLite's
            // internal sqlite_ tables.
            try (android.database.Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'table'"
                    + " AND name NOT IN ('android_metadata', 'room_master_table') AND name NOT LIKE 'sqlite_%'")) {
                while (c.moveToNext()) {
                    // All names are gathered before any delete runs, so the cursor is closed
                    // before the tables change.
                    tables.add(c.getString(0));
                }
            }
            for (String table : tables) {
                // Backticks quote each name, so names that clash with SQL keywords still parse.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, and otherwise
            // rolls back the deletes. The checkpoint and the VACUUM below still run in either
            // case.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an enclosing
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both the shadow-table map and the view map are empty, so only the decoded table name is
        // tracked for changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), StringDecoder.decode(new byte[]{}, 80));
    }
}
