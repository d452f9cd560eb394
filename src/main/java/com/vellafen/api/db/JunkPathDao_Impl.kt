/*
 * Runs the three reads on junk_path. Both list lookups match on the title column through an IN
 * clause with one placeholder per value. Every query goes through read, which maps each row to a
 * PageDetail, then closes the cursor and releases the statement. NULL columns become null fields.
 */
package com.vellafen.api.db

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.cache.model3.PageDetail
import app.cache.service.PageSource

/** Reads the junk-path table of [JunkDatabase]: rows by package (`title`; [findByIds] is handed package names too), or all. */
class JunkPathDao_Impl(private val db: RoomDatabase) : PageSource {

    override fun findByTitles(names: List<String>): List<PageDetail> = queryIn("title", names)

    override fun findByIds(ids: List<String>): List<PageDetail> = queryIn("title", ids)

    override fun findAll(): List<PageDetail> = read(RoomSQLiteQuery.acquire("SELECT * FROM `junk_path`", 0))

    private fun queryIn(column: String, values: List<String>): List<PageDetail> {
        // An empty list returns at once: no query is run, as an empty IN () would not be valid
        // SQL.
        if (values.isEmpty()) return emptyList()
        // For example, three names give "?,?,?", a statement sized for 3 arguments, and bindings
        // at indices 1 to 3.
        val marks = values.joinToString(",") { "?" }
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM `junk_path` WHERE `$column` IN ($marks)", values.size)
        values.forEachIndexed { index, value -> statement.bindString(index + 1, value) }
        return read(statement)
    }

    private fun read(statement: RoomSQLiteQuery): List<PageDetail> {
        // Reading inside a suspending transaction from this blocking call throws.
        db.assertNotSuspendingTransaction()
        // With copy off, the cursor is read directly, and no cancellation signal is passed.
        val cursor = DBUtil.query(db, statement, false, null)
        try {
            val result = ArrayList<PageDetail>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    PageDetail(
                        id = cursor.longOrNull("id"),
                        title = cursor.stringOrNull("title"),
                        author = cursor.stringOrNull("author"),
                        pages = cursor.intOrNull("pages"),
                        year = cursor.intOrNull("year"),
                        publisher = cursor.stringOrNull("publisher"),
                        isbn = cursor.stringOrNull("isbn"),
                        language = cursor.stringOrNull("language"),
                        edition = cursor.intOrNull("edition"),
                        coverUrl = cursor.stringOrNull("coverUrl")
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            // Release returns the statement to RoomSQLiteQuery's shared pool. It runs after the
            // cursor is closed, exactly once per query.
            statement.release()
        }
    }

    private fun Cursor.stringOrNull(column: String): String? {
        // A missing column throws rather than reading a wrong index.
        val index = getColumnIndexOrThrow(column)
        return if (isNull(index)) null else getString(index)
    }

    private fun Cursor.intOrNull(column: String): Int? {
        val index = getColumnIndexOrThrow(column)
        return if (isNull(index)) null else getInt(index)
    }

    private fun Cursor.longOrNull(column: String): Long? {
        val index = getColumnIndexOrThrow(column)
        return if (isNull(index)) null else getLong(index)
    }
}
