/*
 * Room database for phrases exposing PhraseDao, with one shared instance built lazily by
 * PhraseDatabaseProvider on first access.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.RoomDatabase

import com.mc.cpyr.module_phrase.db.dao.PhraseDao

abstract class PhraseDatabase : RoomDatabase() {
    companion object {
        /**
         * 数据库单例
         */
        val databaseLazy = lazy(PhraseDatabaseProvider)
    }
    abstract fun phraseDao(): PhraseDao
}
