/*
 * Builds the gallery's Room database once, on first read of databaseLazy, using the application
 * context from the DI holder, and exposes its record DAO.
 */
package com.vellafen.gallery.datebase

import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.common.base.kit.di.AppComponentHolder
import app.cache.dao.RecordDao
import support.text.StringDecoder as StringCodec

abstract class GalleryDataBase : RoomDatabase() {

    abstract fun getGalleryDao(): RecordDao

    companion object {
        val databaseLazy = lazy {
            Room.databaseBuilder(
                AppComponentHolder.baseAppComponent.application().applicationContext,
                GalleryDataBase::class.java,
                StringCodec.decode(byteArrayOf(), 43)
            ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
        }

        init {
            // The decoded value is not used.
            StringCodec.decode(byteArrayOf(), 53)
        }
    }
}
