/*
 * Defines a Room database at version 2 with the ByteRange table, reached through RangeDao. build
 * makes a new database object on each call, using a decoded name, and registers MIGRATION_1_2.
 * With that migration registered, Room opens an existing version-1 file by running the migration's
 * three SQL statements in order.
 */
package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cache.model.RangeDao
import support.text.StringDecoder

@Database(entities = [app.cache.model.ByteRange::class], version = 2, exportSchema = false)
abstract class ScenesBatteryDatabase : RoomDatabase() {
    abstract fun batteryDao(): RangeDao



    companion object {
        fun build(context: Context): ScenesBatteryDatabase {
            return Room.databaseBuilder(
                context,
                ScenesBatteryDatabase::class.java,
                StringDecoder.decode(byteArrayOf(), 54)
            ).addMigrations(MIGRATION_1_2).build()
        }

        /**
         * build never reads or sets this field.
         */
        var instance: ScenesBatteryDatabase? = null

        /**
         * Room runs this inside the upgrade transaction, so a failing statement leaves the file at
         * version 1.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 42)
                )
                database.execSQL(
                    StringDecoder.decode(byteArrayOf(), 117)
                )
                database.execSQL(
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 56)
                )
            }
        }

        init {
            // Decoded once at class load; the result is not used.
            StringDecoder.decode(byteArrayOf(), 111)
        }
    }

}
