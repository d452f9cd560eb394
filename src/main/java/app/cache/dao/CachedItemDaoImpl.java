package app.cache.dao;

import OOoOO0.o0OOOoo.o0OOOoo.ooOoooO0.ooOooo;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cache.entity.HistoryRecord;
import app.util.strings.ByteDecoder;
import oo00ooOo.oOOO00O.o0OOOoo.o0oo0O;
import oo00ooOo.oOOOo0OO.o00ooo0o_2;
import oo00ooOo.oOOOo0OO.oO0oOooO_2;
import oo00ooOo.oOOOo0OO.oOOO00O_2;
import oo00ooOo.oOOOo0OO.oo0Oo0.ooOoooO0;
import oo00ooOo.strings.StringDecoder;

public final class CachedItemDaoImpl implements RecordDao {
    public final RoomDatabase database;
    public final oO0oOooO_2<HistoryRecord> insertionAdapter;
    public final oOOO00O_2 deleteStatement;

    public CachedItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new oO0oOooO_2(database) {
            @Override
            public String ooOooo() {
                return StringDecoder.decode(new byte[]{}, 98);
            }

            @Override
            public void o0oO0O00(o0oo0O statement, Object item) {
                HistoryRecord historyRecord = (HistoryRecord) item;
                statement.oOOO00O(1, historyRecord.timestamp);
                if (historyRecord.path == null) {
                    statement.oo000o0o(2);
                } else {
                    statement.OO0O(2, historyRecord.path);
                }
                if (historyRecord.duration == null) {
                    statement.oo000o0o(3);
                } else {
                    statement.oOOO00O(3, historyRecord.duration);
                }
                if (historyRecord.title == null) {
                    statement.oo000o0o(4);
                } else {
                    statement.OO0O(4, historyRecord.title);
                }
                if (historyRecord.lastPosition == null) {
                    statement.oo000o0o(5);
                } else {
                    statement.oOOO00O(5, historyRecord.lastPosition);
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteStatement = new oOOO00O_2(database) {
            @Override
            public String ooOooo() {
                StringDecoder.decode(new byte[]{}, 177);
                return StringDecoder.decode(new byte[]{}, 120);
            }
        };
    }

    @Override
    public long insert(final HistoryRecord historyRecord) {
        this.database.ooOoooO0();
        final RoomDatabase database = this.database;
        database.o0OOOoo();
        database.o00O0oOo();
        long rowId;
        try {
            final oO0oOooO_2<HistoryRecord> insertionAdapter = this.insertionAdapter;
            final o0oo0O acquire = insertionAdapter.o0OOOoo();
            try {
                insertionAdapter.o0oO0O00(acquire, historyRecord);
                rowId = acquire.o00ooOO0();
            } catch (Throwable e) {
                insertionAdapter.oO00OOo0(acquire);
                throw e;
            }
            // On success the statement is handed back here instead of through the adapter.
            if (acquire == insertionAdapter.ooOooo) {
                insertionAdapter.o0OOOoo_4.set(false);
            }
            this.database.oo00OOOO();
        } finally {
            this.database.ooO0oOo0();
        }
        return rowId;
    }

    @Override
    public LiveData<List<HistoryRecord>> getAllRecords() {
        ByteDecoder.decode(new byte[]{}, 178);
        final o00ooo0o_2 acquire = o00ooo0o_2.o00O0oOo(StringDecoder.decode(new byte[]{}, 0), 0);
        return this.database.o0oO0O00_4.ooOoooO0(new String[0], false, new Callable<List<HistoryRecord>>() {
            // The query is released once the callable is collected.
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<HistoryRecord> call() throws Exception {
                Cursor query = ooOoooO0.query(CachedItemDaoImpl.this.database, acquire, false, null);
                try {
                    final int columnIndex = ooOooo.oo000O0(query, ByteDecoder.decode(new byte[]{}, 14));
                    final int columnIndex2 = ooOooo.oo000O0(query, StringDecoder.decode(new byte[]{}, 223));
                    final int columnIndex3 = ooOooo.oo000O0(query, StringDecoder.decode(new byte[]{}, 229));
                    final int columnIndex4 = ooOooo.oo000O0(query, StringDecoder.decode(new byte[]{}, 29));
                    final int columnIndex5 = ooOooo.oo000O0(query, ByteDecoder.decode(new byte[]{}, 163));
                    final ArrayList<HistoryRecord> list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        final long timestamp = query.getLong(columnIndex);
                        final String path = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                        final Long duration = query.isNull(columnIndex3) ? null : Long.valueOf(query.getLong(columnIndex3));
                        final String title = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                        final Long lastPosition = query.isNull(columnIndex5) ? null : Long.valueOf(query.getLong(columnIndex5));
                        list.add(new HistoryRecord(timestamp, path, duration, title, lastPosition));
                    }
                    return list;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<HistoryRecord>> searchRecords(final String s) {
        ByteDecoder.decode(new byte[]{}, 244);
        final o00ooo0o_2 acquire = o00ooo0o_2.o00O0oOo(StringDecoder.decode(new byte[]{}, 254), 1);
        acquire.OO0O(1, s);
        return this.database.o0oO0O00_4.ooOoooO0(new String[0], false, new Callable<List<HistoryRecord>>() {
            // The query is released once the callable is collected.
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<HistoryRecord> call() throws Exception {
                Cursor query = ooOoooO0.query(CachedItemDaoImpl.this.database, acquire, false, null);
                try {
                    final int columnIndex = ooOooo.oo000O0(query, ByteDecoder.decode(new byte[]{}, 132));
                    final int columnIndex2 = ooOooo.oo000O0(query, ByteDecoder.decode(new byte[]{}, 222));
                    final int columnIndex3 = ooOooo.oo000O0(query, StringDecoder.decode(new byte[]{}, 83));
                    final int columnIndex4 = ooOooo.oo000O0(query, ByteDecoder.decode(new byte[]{}, 78));
                    final int columnIndex5 = ooOooo.oo000O0(query, ByteDecoder.decode(new byte[]{}, 18));
                    final ArrayList<HistoryRecord> list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        final long timestamp = query.getLong(columnIndex);
                        final String path = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                        final Long duration = query.isNull(columnIndex3) ? null : Long.valueOf(query.getLong(columnIndex3));
                        final String title = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                        final Long lastPosition = query.isNull(columnIndex5) ? null : Long.valueOf(query.getLong(columnIndex5));
                        list.add(new HistoryRecord(timestamp, path, duration, title, lastPosition));
                    }
                    return list;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public void deleteById(final long n) {
        this.database.ooOoooO0();
        final o0oo0O acquire = this.deleteStatement.o0OOOoo();
        acquire.oOOO00O(1, n);
        final RoomDatabase database = this.database;
        database.o0OOOoo();
        database.o00O0oOo();
        try {
            acquire.o00O0ooo();
            this.database.oo00OOOO();
        } finally {
            this.database.ooO0oOo0();
            final oOOO00O_2 deleteStatement = this.deleteStatement;
            if (acquire == deleteStatement.ooOooo) {
                deleteStatement.o0OOOoo_4.set(false);
            }
        }
    }

    @Override
    public List<HistoryRecord> getRecentRecords() {
        ByteDecoder.decode(new byte[]{}, 198);
        final o00ooo0o_2 acquire = o00ooo0o_2.o00O0oOo(StringDecoder.decode(new byte[]{}, 192), 0);
        this.database.ooOoooO0();
        final Cursor query = ooOoooO0.query(this.database, acquire, false, null);
        try {
            final int columnIndex = ooOooo.oo000O0(query, ByteDecoder.decode(new byte[]{}, 66));
            final int columnIndex2 = ooOooo.oo000O0(query, ByteDecoder.decode(new byte[]{}, 88));
            final int columnIndex3 = ooOooo.oo000O0(query, ByteDecoder.decode(new byte[]{}, 213));
            final int columnIndex4 = ooOooo.oo000O0(query, StringDecoder.decode(new byte[]{}, 24));
            final int columnIndex5 = ooOooo.oo000O0(query, StringDecoder.decode(new byte[]{}, 91));
            final ArrayList<HistoryRecord> list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                final long timestamp = query.getLong(columnIndex);
                final String path = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                final Long duration = query.isNull(columnIndex3) ? null : Long.valueOf(query.getLong(columnIndex3));
                final String title = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                final Long lastPosition = query.isNull(columnIndex5) ? null : Long.valueOf(query.getLong(columnIndex5));
                list.add(new HistoryRecord(timestamp, path, duration, title, lastPosition));
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
