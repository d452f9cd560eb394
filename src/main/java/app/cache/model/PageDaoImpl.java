package app.cache.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import OOoOO0.o0OOOoo.o0OOOoo.ooOoooO0.ooOooo;
import app.data.remote.api.codec.ByteStringDecoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import oo00ooOo.o0000O.o0OOOoo;
import oo00ooOo.oOOO00O.o0OOOoo.o0oo0O;
import oo00ooOo.oOOOo0OO.OOoOO0_2;
import oo00ooOo.oOOOo0OO.o00ooo0o_2;
import oo00ooOo.oOOOo0OO.oO0oOooO_2;
import oo00ooOo.oOOOo0OO.oOOO00O_2;
import oo00ooOo.oOOOo0OO.oo0Oo0.ooOoooO0;
import oo00ooOo.oOOOo0OO.oooo00o0;

public final class PageDaoImpl implements RangeDao {
    public final RoomDatabase db;

    public final oO0oOooO_2<ByteRange> insertAdapter;

    public final OOoOO0_2<ByteRange> deleteAdapter;

    public final oOOO00O_2 sharedStatement;

    public PageDaoImpl(RoomDatabase _db) {
        this.db = _db;
        this.insertAdapter = new oO0oOooO_2<ByteRange>(_db) {
            @Override
            public String ooOooo() {
                return ByteStringDecoder.decode(new byte[]{}, 132);
            }

            @Override
            public void o0oO0O00(o0oo0O statement, ByteRange entity) {
                Integer index = entity.index;
                if (index == null) {
                    statement.oo000o0o(1);
                } else {
                    statement.oOOO00O(1, index.intValue());
                }
                statement.oOOO00O(2, entity.offset);
                statement.oOOO00O(3, entity.length);
            }
        };
        this.deleteAdapter = new OOoOO0_2<ByteRange>(_db) {
            @Override
            public String ooOooo() {
                return ByteStringDecoder.decode(new byte[]{}, 175);
            }

            @Override
            public void o0oO0O00(o0oo0O statement, ByteRange entity) {
                Integer index = entity.index;
                if (index == null) {
                    statement.oo000o0o(1);
                } else {
                    statement.oOOO00O(1, index.intValue());
                }
            }
        };
        this.sharedStatement = new oOOO00O_2(_db) {
            @Override
            public String ooOooo() {
                String _query = ByteStringDecoder.decode(new byte[]{}, 210);
                return ByteStringDecoder.decode(new byte[]{}, 183);
            }
        };
    }

    @Override
    public Object insertRanges(final ByteRange[] infos, Continuation<? super Unit> $completion) {
        return oooo00o0.ooOoooO0(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.o0OOOoo();
                db.o00O0oOo();
                try {
                    insertAdapter.insert(infos);
                    db.oo00OOOO();
                    return Unit.INSTANCE;
                } finally {
                    db.ooO0oOo0();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final ByteRange[] infos, Continuation<? super Unit> $completion) {
        return oooo00o0.ooOoooO0(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.o0OOOoo();
                db.o00O0oOo();
                try {
                    final o0oo0O _stmt = deleteAdapter.o0OOOoo();
                    try {
                        for (ByteRange info : infos) {
                            deleteAdapter.o0oO0O00(_stmt, info);
                            _stmt.o00O0ooo();
                        }
                    } finally {
                        deleteAdapter.oO00OOo0(_stmt);
                    }
                    db.oo00OOOO();
                    return Unit.INSTANCE;
                } finally {
                    db.ooO0oOo0();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> $completion) {
        return oooo00o0.ooOoooO0(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final o0oo0O _stmt = sharedStatement.o0OOOoo();
                db.o0OOOoo();
                db.o00O0oOo();
                try {
                    _stmt.o00O0ooo();
                    db.oo00OOOO();
                } catch (Throwable e) {
                    db.ooO0oOo0();
                    sharedStatement.oO00OOo0(_stmt);
                    throw e;
                }
                db.ooO0oOo0();
                // Frees the shared statement for reuse
                if (_stmt == sharedStatement.ooOooo) {
                    sharedStatement.o0OOOoo_4.set(false);
                }
                return Unit.INSTANCE;
            }
        }, $completion);
    }

    @Override
    public Object getRangesFrom(long offset, Continuation<? super List<ByteRange>> $completion) {
        final String _sql = o0OOOoo.oOoOO0(new byte[]{}, 166);
        final o00ooo0o_2 _statement = o00ooo0o_2.o00O0oOo(o0OOOoo.oOoOO0(new byte[]{}, 145), 1);
        int _argIndex = 1;
        _statement.oOOO00O(_argIndex, offset);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return oooo00o0.o0OOOoo(db, false, _cancellationSignal, new Callable<List<ByteRange>>() {
            @Override
            public List<ByteRange> call() throws Exception {
                final Cursor _cursor = ooOoooO0.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfIndex = ooOooo.oo000O0(_cursor, o0OOOoo.oOoOO0(new byte[]{}, 117));
                    final int _cursorIndexOfOffset = ooOooo.oo000O0(_cursor, ByteStringDecoder.decode(new byte[]{}, 163));
                    final int _cursorIndexOfLength = ooOooo.oo000O0(_cursor, o0OOOoo.oOoOO0(new byte[]{}, 149));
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

    @Override
    public Object getAllRanges(Continuation<? super List<ByteRange>> $completion) {
        final String _sql = ByteStringDecoder.decode(new byte[]{}, 119);
        final o00ooo0o_2 _statement = o00ooo0o_2.o00O0oOo(o0OOOoo.oOoOO0(new byte[]{}, 68), 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return oooo00o0.o0OOOoo(db, false, _cancellationSignal, new Callable<List<ByteRange>>() {
            @Override
            public List<ByteRange> call() throws Exception {
                final Cursor _cursor = ooOoooO0.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfIndex = ooOooo.oo000O0(_cursor, ByteStringDecoder.decode(new byte[]{}, 132));
                    final int _cursorIndexOfOffset = ooOooo.oo000O0(_cursor, ByteStringDecoder.decode(new byte[]{}, 94));
                    final int _cursorIndexOfLength = ooOooo.oo000O0(_cursor, o0OOOoo.oOoOO0(new byte[]{}, 133));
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
}
