/*
 * Supplies Room with the open helper, invalidation tracker and DAOs for the junk-path database.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and checks the single
 * junk_path table against the schema in the companion. On open, the delegate records the database
 * and starts the tracker. Each DAO is built lazily, at most once, under double-checked locking on
 * its volatile field. clearAllTables empties the table, then checkpoints and vacuums the file.
 */
package com.vellafen.api.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.cache.service.PageDaoImpl
import app.cache.service.PageLookup
import app.cache.service.PageSource

/** Room's database class for [JunkDatabase], written out by hand (the build runs no Room processor). */
class JunkDatabase_Impl : JunkDatabase() {
    @Volatile
    private var junkDao: PageSource? = null

    @Volatile
    private var commonDao: PageLookup? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Room keeps IDENTITY in the database and compares it on each open, so a schema change has
        // to change IDENTITY along with VERSION.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_TABLE)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `$TABLE`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The database is stored and the tracker is started before any added callback sees
                // the open database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {}

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            // The check rebuilds the expected table: id is the only column with primary-key
            // position 1, and no column is declared NOT NULL.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val columns = HashMap<String, TableInfo.Column>()
                columns["id"] = TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY)
                for (name in listOf("title", "author", "publisher", "isbn", "language", "coverUrl")) {
                    columns[name] = TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                for (name in listOf("pages", "year", "edition")) {
                    columns[name] = TableInfo.Column(name, "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                // Expects no foreign keys and no indices. For example, a table lacking coverUrl,
                // or one carrying an index, differs from this value, and Room rejects the database
                // with both descriptions in the message.
                val expected = TableInfo(TABLE, columns, HashSet(), HashSet())
                val existing = TableInfo.read(db, TABLE)
                return if (expected == existing) RoomOpenHelper.ValidationResult(true, null)
                else RoomOpenHelper.ValidationResult(false, "$TABLE: expected $expected, found $existing")
            }
        }, IDENTITY, IDENTITY)
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Only junk_path is tracked; the empty maps mean no shadow tables and no views.
        return InvalidationTracker(this, HashMap(0), HashMap(0), TABLE)
    }

    override fun clearAllTables() {
        // Clearing blocks on disk I/O, so calling it from the main thread throws.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `$TABLE`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // Runs in finally, so the checkpoint happens even when the delete fails. VACUUM is
            // skipped while an outer transaction is still open, since SQLite cannot vacuum inside
            // one.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    override fun junkDao(): PageSource {
        // The second null check inside the lock stops two threads from each creating a DAO.
        return junkDao ?: synchronized(this) {
            junkDao ?: JunkPathDao_Impl(this).also { junkDao = it }
        }
    }

    override fun commonDao(): PageLookup {
        return commonDao ?: synchronized(this) {
            commonDao ?: PageDaoImpl(this).also { commonDao = it }
        }
    }

    companion object {
        const val VERSION = 1
        const val TABLE = "junk_path"
        const val IDENTITY = "junk_path_v1"
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `junk_path` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "`title` TEXT, `author` TEXT, `pages` INTEGER, `year` INTEGER, `publisher` TEXT, `isbn` TEXT, " +
            "`language` TEXT, `edition` INTEGER, `coverUrl` TEXT)"
    }
}
