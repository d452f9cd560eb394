package app.cache.service;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import OOoOO0.o0OOOoo.o0OOOoo.ooOoooO0.ooOooo;
import app.cache.model3.PageSummary;
import app.util.codec.text.strings.ByteDecoder;
import oo00ooOo.oOOOo0OO.o00ooo0o_2;
import oo00ooOo.oOOOo0OO.oo0Oo0.ooOoooO0;
import shared.text.StringDecoder;

public final class PageDaoImpl implements PageLookup {
  public final RoomDatabase __db;

  public PageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PageSummary findByUrl(final String url) {
    ByteDecoder.decode(new byte[]{}, 167);
    final String _sql = StringDecoder.decode(new byte[]{}, 102);
    final o00ooo0o_2 _statement = o00ooo0o_2.o00O0oOo(_sql, 1);
    int _argIndex = 1;
    _statement.OO0O(_argIndex, url);
    __db.ooOoooO0();
    final Cursor _cursor = ooOoooO0.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = ooOooo.oo000O0(_cursor, StringDecoder.decode(new byte[]{}, 179));
      final int _cursorIndexOfTotalPages = ooOooo.oo000O0(_cursor, ByteDecoder.decode(new byte[]{}, 213));
      final int _cursorIndexOfPageAuthor = ooOooo.oo000O0(_cursor, ByteDecoder.decode(new byte[]{}, 86));
      final int _cursorIndexOfPageTitle = ooOooo.oo000O0(_cursor, StringDecoder.decode(new byte[]{}, 37));
      final PageSummary _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpTotalPages;
        if (_cursor.isNull(_cursorIndexOfTotalPages)) {
          _tmpTotalPages = null;
        } else {
          _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        }
        final String _tmpPageAuthor;
        if (_cursor.isNull(_cursorIndexOfPageAuthor)) {
          _tmpPageAuthor = null;
        } else {
          _tmpPageAuthor = _cursor.getString(_cursorIndexOfPageAuthor);
        }
        final String _tmpPageTitle;
        if (_cursor.isNull(_cursorIndexOfPageTitle)) {
          _tmpPageTitle = null;
        } else {
          _tmpPageTitle = _cursor.getString(_cursorIndexOfPageTitle);
        }
        _result = new PageSummary(_tmpId,_tmpTotalPages,_tmpPageAuthor,_tmpPageTitle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
