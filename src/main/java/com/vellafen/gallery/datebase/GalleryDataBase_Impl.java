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

import app.common.util.codec.text.TextDecoder;
import app.cache.dao.CachedItemDaoImpl;
import app.cache.dao.RecordDao;
import lib.room.KeyItemBinding;
import lib.room.util.MigrationUtils;
import lib.room.util.ProgressObserver;
import lib.room.InvalidationTracker;
import lib.room.RouteService;
import lib.sqlite.db.DatabaseOpenHelper;
import lib.sqlite.db.SqlDatabase;
import lib.text.StringDecoder;

public final class GalleryDataBase_Impl extends GalleryDataBase {
    public static final int FLAG;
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
            if (this.dao == null) {
                this.dao = new CachedItemDaoImpl(this);
            }
            return this.dao;
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(RecordDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public DatabaseOpenHelper createOpenHelper(KeyItemBinding keyItemBinding) {
        RouteService routeService = new RouteService(keyItemBinding, new RouteService.Delegate(1) {
            @Override
            public RouteService.ValidationResult onValidateSchema(SqlDatabase db) {
                HashMap<String, ProgressObserver.Column> hashMap = new HashMap<>(5);
                hashMap.put(StringDecoder.decode(new byte[]{}, 170), new ProgressObserver.Column(TextDecoder.decode(new byte[]{}, 94), TextDecoder.decode(new byte[]{}, 131), true, 1, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 244), new ProgressObserver.Column(TextDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 139), false, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 15), new ProgressObserver.Column(TextDecoder.decode(new byte[]{}, 179), TextDecoder.decode(new byte[]{}, 50), false, 0, null, 1));
                hashMap.put(TextDecoder.decode(new byte[]{}, 129), new ProgressObserver.Column(TextDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 104), false, 0, null, 1));
                hashMap.put(TextDecoder.decode(new byte[]{}, 143), new ProgressObserver.Column(TextDecoder.decode(new byte[]{}, 47), TextDecoder.decode(new byte[]{}, 35), false, 0, null, 1));
                HashSet<ProgressObserver.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<ProgressObserver.Index> hashSet2 = new HashSet<>(0);
                ProgressObserver expected = new ProgressObserver(TextDecoder.decode(new byte[]{}, 192), hashMap, hashSet, hashSet2);
                ProgressObserver existing = ProgressObserver.read(db, TextDecoder.decode(new byte[]{}, 108));
                if (expected.equals(existing)) {
                    return new RouteService.ValidationResult(true, null);
                }
                return new RouteService.ValidationResult(false, StringDecoder.decode(new byte[]{}, 51) + expected + TextDecoder.decode(new byte[]{}, 7) + existing);
            }

            @Override
            public void createAllTables(SqlDatabase db) {
                db.execSQL(TextDecoder.decode(new byte[]{}, 54));
                db.execSQL(TextDecoder.decode(new byte[]{}, 194));
                db.execSQL(TextDecoder.decode(new byte[]{}, 70));
            }

            @Override
            public void onPreMigrate(SqlDatabase db) {
                MigrationUtils.prepareForMigration(db);
            }

            @Override
            public void onOpen(SqlDatabase db) {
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
            public void onPostMigrate(SqlDatabase db) {
                List<RoomDatabase.Callback> list = GalleryDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // Runs the drop statement, then walks the registered callbacks.
            @Override
            public void onCreate(SqlDatabase db) {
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
            public void onDestructiveMigration(SqlDatabase db) {
            }
        }, StringDecoder.decode(new byte[]{}, 24), TextDecoder.decode(new byte[]{}, 45));
        Context context = keyItemBinding.context;
        String name = keyItemBinding.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return keyItemBinding.factory.create(new DatabaseOpenHelper.Configuration(context, name, routeService, false));
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TextDecoder.decode(new byte[]{}, 80));
    }
}
