/*
 * Reads RecordEntry rows through raw SQL on a Room database. query binds the parameters and closes
 * the cursor, entry maps the first row to a RecordEntry, and column lists one column's strings.
 * Every single-record lookup goes through find, and each list method picks one column.
 */
package app.db.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.core.data.db.record.entity.RecordEntry

/**
 * The phrase database's [RecordSource] (its generated code is not in the first commit): rows are [RecordEntry]s,
 * columns named as its fields, a row's key is its name; keys and limits go in as parameters.
 */
class ItemDaoImpl(private val db: RoomDatabase) : RecordSource {

    /**
     * The cursor is closed when read returns, so read must finish with it there and keep no
     * reference to it.
     */
    private fun <T> query(sql: String, vararg args: Any, read: (Cursor) -> T): T =
        db.query(SimpleSQLiteQuery(sql, args)).use(read)

    /**
     * Table and column names go into the SQL text; only limit is bound. The list ends at the first
     * NULL value, since generateSequence stops on null.
     */
    private fun column(table: String, column: String, limit: Int): List<String> =
        query("SELECT $column FROM $table LIMIT ?", limit) { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    /**
     * Only the first row is read; no rows gives null, and a missing column throws
     * IllegalArgumentException.
     */
    private fun entry(c: Cursor): RecordEntry? = if (!c.moveToFirst()) null else RecordEntry(
        c.getLong(c.getColumnIndexOrThrow("timestamp")), c.getString(c.getColumnIndexOrThrow("name")),
        c.getString(c.getColumnIndexOrThrow("kind")), c.getString(c.getColumnIndexOrThrow("owner")),
        c.getString(c.getColumnIndexOrThrow("path")), c.getString(c.getColumnIndexOrThrow("hash")),
        c.getString(c.getColumnIndexOrThrow("source"))
    )

    override fun find(table: String, key: String): RecordEntry? =
        query("SELECT * FROM $table WHERE name = ? LIMIT 1", key) { entry(it) }

    /**
     * Always reads the RecordEntry table, newest timestamp first.
     */
    override fun current(): RecordEntry? = query("SELECT * FROM RecordEntry ORDER BY timestamp DESC LIMIT 1") { entry(it) }
    override fun lookup(table: String, key: String): RecordEntry? = find(table, key)
    override fun resolve(table: String, key: String): RecordEntry? = find(table, key)
    override fun fetch(table: String, key: String): RecordEntry? = find(table, key)
    override fun listKeys(table: String, limit: Int): List<String> = column(table, "name", limit)
    override fun listValues(table: String, limit: Int): List<String> = column(table, "source", limit)
    override fun listTags(table: String, limit: Int): List<String> = column(table, "kind", limit)
    override fun listItems(table: String, limit: Int): List<String> = column(table, "path", limit)
}
