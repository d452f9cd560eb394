package com.mc.cpyr.module_phrase.db

import androidx.room.Room
import app.db.dao.ItemDaoImpl
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The phrase database as Room builds it from its generated class (its file name and asset are hidden). */
@RunWith(RobolectricTestRunner::class)
class PhraseDatabaseTest {
    @Test
    fun roomBuildsTheGeneratedDatabaseWhichHandsOneDao() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PhraseDatabase::class.java).build()
        assertTrue(db is PhraseDatabase_Impl)
        val dao = db.phraseDao()
        assertTrue(dao is ItemDaoImpl)
        assertSame(dao, db.phraseDao())
    }
}
