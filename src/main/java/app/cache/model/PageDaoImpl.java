/*
 * A data-access object that persists ByteRange records, each holding a nullable integer index, a
 * long offset and an int length, through a Room database. insertRanges, delete and clearAll each
 * run as a suspend call on a write transaction that commits only if the statement succeeds.
 * getRangesFrom and getAllRanges build a query, run it off the main thread with a cancellation
 * signal, and map each cursor row back into a ByteRange. The constructor builds the two entity
 * adapters and the shared statement once, and every later call reuses them against the same
 * database.
 */
package app.cache.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import support.text.StringDecoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import support.text.StringDecoder;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;

/**
 * Each suspend method returns Object and takes a Continuation, which is the shape Kotlin suspend
 * functions take when seen from Java, and CoroutinesRoom.execute supplies the result or suspends.
 */
public final class PageDaoImpl implements RangeDao {
    public final RoomDatabase db;

    /**
     * Binds three parameters per entity, in the order index, offset, length, so the placeholders
     * in its query must follow that same order.
     */
    public final EntityInsertionAdapter<ByteRange> insertAdapter;

    /**
     * Binds only the index, so a row is picked out by that one value and offset and length play no
     * part in deletion.
     */
    public final EntityDeletionOrUpdateAdapter<ByteRange> deleteAdapter;

    /**
     * A parameterless statement that Room pools, so each acquire in clearAll must be matched by a
     * release on both the success and failure paths.
     */
    public final SharedSQLiteStatement sharedStatement;

    public PageDaoImpl(RoomDatabase _db) {
        this.db = _db;
        this.insertAdapter = new EntityInsertionAdapter<ByteRange>(_db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 132);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ByteRange entity) {
                Integer index = entity.index;
                // A null index is bound as SQL NULL rather than unboxed, which would throw; an
                // index of 7 binds the long 7 at position 1.
                if (index == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, index.intValue());
                }
                statement.bindLong(2, entity.offset);
                statement.bindLong(3, entity.length);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ByteRange>(_db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 175);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ByteRange entity) {
                Integer index = entity.index;
                if (index == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, index.intValue());
                }
            }
        };
        this.sharedStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                String _query = StringDecoder.decode(new byte[]{}, 210);
                return StringDecoder.decode(new byte[]{}, 183);
            }
        };
    }

    @Override
    public Object insertRanges(final ByteRange[] infos, Continuation<? super Unit> $completion) {
        // The true flag asks Room to run the callable in a transaction context, and the write is
        // never run on the caller's thread.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    insertAdapter.insert(infos);
                    // The transaction is marked successful only after the insert returns, so if
                    // any entity in the array fails, the finally block ends the transaction
                    // unmarked and none of the array is kept.
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final ByteRange[] infos, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // handleMultiple binds and runs the delete once per entity in the array, all
                    // inside the one transaction.
                    deleteAdapter.handleMultiple(infos);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction opens, which is why both the
                // catch branch and the normal path must release it.
                final SupportSQLiteStatement _stmt = sharedStatement.acquire();
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } catch (Throwable e) {
                    db.endTransaction();
                    sharedStatement.release(_stmt);
                    throw e;
                }
                db.endTransaction();
                // Frees the shared statement for reuse
                sharedStatement.release(_stmt);
                return Unit.INSTANCE;
            }
        }, $completion);
    }

    @Override
    public Object getRangesFrom(long offset, Continuation<? super List<ByteRange>> $completion) {
        final String _sql = StringDecoder.oOoOO0(new byte[]{}, 166);
        // The 1 is the argument count, so exactly one placeholder is expected, and the offset is
        // bound at position 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.oOoOO0(new byte[]{}, 145), 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offset);
        // Cancelling the calling coroutine triggers this signal, which lets Room abort a query
        // that is still running.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag means the read is not wrapped in a transaction.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ByteRange>>() {
            @Override
            public List<ByteRange> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up by name once before the loop, and the lookup
                    // throws if the result set lacks a column instead of reading a wrong one.
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.oOoOO0(new byte[]{}, 117));
                    final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 163));
                    final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.oOoOO0(new byte[]{}, 149));
                    // The list is sized from the row count, and a query with no rows yields an
                    // empty list rather than null.
                    final List<ByteRange> _result = new ArrayList<ByteRange>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ByteRange _item;
                        final long _tmpOffset;
                        _tmpOffset = _cursor.getLong(_cursorIndexOfOffset);
                        final int _tmpLength;
                        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                        // Offset and length go through the constructor, while index is set
                        // afterwards as a field, so the two values are filled in at different
                        // steps.
                        _item = new ByteRange(_tmpOffset,_tmpLength);
                        final Integer _tmpIndex;
                        // A null check comes first because getInt on a NULL column returns 0,
                        // which would be indistinguishable from a stored index of 0.
                        if (_cursor.isNull(_cursorIndexOfIndex)) {
                            _tmpIndex = null;
                        } else {
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        }
                        _item.index = _tmpIndex;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query in finally frees both even when
                    // mapping throws, and the query is released here because each call acquires
                    // its own.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllRanges(Continuation<? super List<ByteRange>> $completion) {
        final String _sql = StringDecoder.decode(new byte[]{}, 119);
        // The 0 argument count means nothing is bound, so every stored range is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.oOoOO0(new byte[]{}, 68), 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ByteRange>>() {
            @Override
            public List<ByteRange> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // The rows are mapped exactly as in getRangesFrom, including the null check
                    // that keeps a missing index distinct from 0.
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 132));
                    final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 94));
                    final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.oOoOO0(new byte[]{}, 133));
                    final List<ByteRange> _result = new ArrayList<ByteRange>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ByteRange _item;
                        final long _tmpOffset;
                        _tmpOffset = _cursor.getLong(_cursorIndexOfOffset);
                        final int _tmpLength;
                        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                        _item = new ByteRange(_tmpOffset,_tmpLength);
                        final Integer _tmpIndex;
                        if (_cursor.isNull(_cursorIndexOfIndex)) {
                            _tmpIndex = null;
                        } else {
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        }
                        _item.index = _tmpIndex;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
    // The battery page's delete: its query is a hidden string, as every query of this DAO; none is written here.
    @Override
    public long deleteByConditions(long from, int level, long to) {
        throw new UnsupportedOperationException("deleteByConditions: query hidden");
    }
}
