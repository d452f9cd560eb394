/*
 * Looks up a single page summary by URL through Room. It binds the URL into a pooled query, runs
 * it on the database held by the instance, maps the first row's four named columns into a
 * PageSummary, and returns null when no row matches. The cursor is closed and the pooled statement
 * released on every exit path, including when a column lookup throws.
 */
package app.cache.service;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import app.cache.model3.PageSummary;
import support.text.StringDecoder;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import support.text.StringDecoder;

public final class PageDaoImpl implements PageLookup {
  public final RoomDatabase __db;

  public PageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PageSummary findByUrl(final String url) {
    StringDecoder.decode(new byte[]{}, 167);
    final String _sql = StringDecoder.decode(new byte[]{}, 102);
    // Takes a pooled query with one bind slot; it must be handed back by release in the finally
    // block, which every path out reaches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indices are 1-based, so the URL fills the query's single slot.
    int _argIndex = 1;
    _statement.bindString(_argIndex, url);
    // Room throws here if the call runs inside a suspending transaction, since this read blocks
    // the calling thread.
    __db.assertNotSuspendingTransaction();
    // False asks Room not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the result lacks that column, rather than yielding -1 and failing
      // later on a read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 179));
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 213));
      final int _cursorIndexOfPageAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 86));
      final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 37));
      final PageSummary _result;
      // Only the first row is read; an empty result gives null instead of an exception.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // Every column is checked for SQL NULL first, so missing values become null boxed or
        // string values rather than 0.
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
        _result = new PageSummary(_tmpId,_tmpTotalPages,_tmpPageTitle,_tmpPageAuthor);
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
