/*
 * Supplies the function that builds the phrase Room database from the application context, seeded
 * from a bundled asset; Kotlin's lazy calls it once for PhraseDatabase.databaseLazy.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Room

import com.common.base.core.app.di.baseAppComponent

internal object PhraseDatabaseProvider : () -> PhraseDatabase {
    override fun invoke(): PhraseDatabase {
        val applicationContext = baseAppComponent.application().applicationContext
        val builder = Room.databaseBuilder(
                applicationContext,
                PhraseDatabase::class.java,
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 124))
        builder.createFromAsset(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 114))
        // Main-thread queries are allowed, so DAO calls skip Room's main-thread check.
        builder.allowMainThreadQueries()
        builder.fallbackToDestructiveMigration()
        return builder.build()
    }
}
