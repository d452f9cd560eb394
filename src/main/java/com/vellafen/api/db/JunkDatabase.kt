package com.vellafen.api.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.common.lib.core.app.AppComponentHolder
import app.cache.service.PageLookup
import app.cache.service.PageSource

/**
 * The junk-path database: one row per path an app leaves behind (package in `title`, app name in `author`,
 * path below external storage in `isbn`, a second path in `language`). Scans read it through [junkDao].
 */
abstract class JunkDatabase : RoomDatabase() {
    abstract fun junkDao(): PageSource

    abstract fun commonDao(): PageLookup

    companion object {
        const val NAME = "junk.db"

        @Volatile
        private var instance: JunkDatabase? = null

        @JvmStatic
        fun getInstance(): JunkDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    AppComponentHolder.baseAppComponent.context(),
                    JunkDatabase::class.java,
                    NAME
                ).build().also { instance = it }
            }
        }
    }
}
