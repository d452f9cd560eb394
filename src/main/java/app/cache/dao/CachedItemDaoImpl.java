/*
 * Reads and writes HistoryRecord rows through a RoomDatabase. An insertion adapter and a shared
 * delete statement are built once in the constructor and reused by every insert and delete. Writes
 * run inside a transaction. Reads come either as LiveData or as a direct list. Every read maps
 * five columns into a HistoryRecord in the same order the insert binds them: timestamp, path,
 * duration, title, lastPosition.
 */
package app.cache.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cache.entity.HistoryRecord;
import support.text.StringDecoder;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import support.text.StringDecoder;

public final class CachedItemDaoImpl implements RecordDao {
    public final RoomDatabase database;
    /**
     * Turns a HistoryRecord into the bound parameters of the insert statement, so its SQL needs
     * parameters 1 to 5 in the order that bind fills them.
     */
    public final EntityInsertionAdapter<HistoryRecord> insertionAdapter;
    /**
     * One reusable statement shared by every deleteById call, so each acquire must be paired with
     * a release.
     */
    public final SharedSQLiteStatement deleteStatement;

    public CachedItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 98);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                // The raw EntityInsertionAdapter hands items in as Object, so the cast is needed.
                // Any other type passed in throws ClassCastException here.
                HistoryRecord historyRecord = (HistoryRecord) item;
                // timestamp is a primitive long and is always bound; the four other fields may be
                // null.
                statement.bindLong(1, historyRecord.timestamp);
                // A null field is bound as SQL NULL rather than an empty value. For example, a
                // record with path null and title "x" binds NULL at 2 and "x" at 4.
                if (historyRecord.path == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, historyRecord.path);
                }
                if (historyRecord.duration == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, historyRecord.duration);
                }
                if (historyRecord.title == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, historyRecord.title);
                }
                if (historyRecord.lastPosition == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, historyRecord.lastPosition);
                }
            }
        };
        new AtomicBoolean(false);
        // Its SQL takes one parameter, which deleteById fills with the id at index 1.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, 177);
                return StringDecoder.decode(new byte[]{}, 120);
            }
        };
    }

    @Override
    public long insert(final HistoryRecord historyRecord) {
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase database = this.database;
        // Throws if called on the main thread, so callers must insert from a background thread.
        database.assertNotMainThread();
        database.beginTransaction();
        long rowId;
        try {
            final EntityInsertionAdapter<HistoryRecord> insertionAdapter = this.insertionAdapter;
            // The row id comes from the statement's insert. If this throws,
            // setTransactionSuccessful is skipped, so endTransaction rolls back and the exception
            // propagates without a return value.
            rowId = insertionAdapter.insertAndReturnId(historyRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return rowId;
    }

    @Override
    public LiveData<List<HistoryRecord>> getAllRecords() {
        StringDecoder.decode(new byte[]{}, 178);
        // Zero bound arguments. The pooled query is kept for the life of the callable because the
        // LiveData may run call() many times.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 0), 0);
        // false means each run of call() is not wrapped in a transaction; the callable computes
        // the list that the LiveData emits.
        return this.database.getInvalidationTracker().createLiveData(new String[0], false, new Callable<List<HistoryRecord>>() {
            // The query is released once the callable is collected.
            @Override
            public void finalize() {
                // Hands the pooled query back only when the callable itself is collected, not
                // after each run.
                acquire.release();
            }

            @Override
            public List<HistoryRecord> call() throws Exception {
                // No copy of the cursor and no cancellation signal are requested.
                Cursor query = DBUtil.query(CachedItemDaoImpl.this.database, acquire, false, null);
                try {
                    // Column indexes are resolved by name on every run. A missing column throws
                    // before any row is read, so a schema mismatch fails early.
                    final int columnIndex = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 14));
                    final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 223));
                    final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 229));
                    final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 29));
                    final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 163));
                    // Pre-sized from the row count; an empty result gives an empty list, never
                    // null.
                    final ArrayList<HistoryRecord> list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Read without a null check, so a NULL timestamp would come back as 0.
                        final long timestamp = query.getLong(columnIndex);
                        final String path = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                        // The isNull checks keep SQL NULL as a Java null. Without them, getLong on
                        // a NULL duration would yield 0 and look like a real value.
                        final Long duration = query.isNull(columnIndex3) ? null : Long.valueOf(query.getLong(columnIndex3));
                        final String title = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                        final Long lastPosition = query.isNull(columnIndex5) ? null : Long.valueOf(query.getLong(columnIndex5));
                        // Constructor arguments follow the same order as bind in the insertion
                        // adapter.
                        list.add(new HistoryRecord(timestamp, path, duration, title, lastPosition));
                    }
                    return list;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws.
                    query.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<HistoryRecord>> searchRecords(final String s) {
        StringDecoder.decode(new byte[]{}, 244);
        // The search text s is bound as the only argument at index 1, once, before the LiveData is
        // created, so each re-run uses the same value.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 254), 1);
        acquire.bindString(1, s);
        return this.database.getInvalidationTracker().createLiveData(new String[0], false, new Callable<List<HistoryRecord>>() {
            // The query is released once the callable is collected.
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<HistoryRecord> call() throws Exception {
                Cursor query = DBUtil.query(CachedItemDaoImpl.this.database, acquire, false, null);
                try {
                    // The same mapping as getAllRecords, repeated for this query's result columns.
                    final int columnIndex = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 132));
                    final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 222));
                    final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 83));
                    final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 78));
                    final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 18));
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
        this.database.assertNotSuspendingTransaction();
        // Taking the shared statement before the transaction means the finally block below must
        // always release it.
        final SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        acquire.bindLong(1, n);
        final RoomDatabase database = this.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The update is committed only if it returns normally; an exception skips
            // setTransactionSuccessful and endTransaction rolls it back.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            final SharedSQLiteStatement deleteStatement = this.deleteStatement;
            // Released after endTransaction, so the statement returns to the shared slot even when
            // the delete fails.
            deleteStatement.release(acquire);
        }
    }

    @Override
    public List<HistoryRecord> getRecentRecords() {
        StringDecoder.decode(new byte[]{}, 198);
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 192), 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            final int columnIndex = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 66));
            final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 88));
            final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 213));
            final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 24));
            final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 91));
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
            // The cursor is closed first and the pooled query is released after it; both happen
            // even if mapping throws.
            query.close();
            acquire.release();
        }
    }
}
