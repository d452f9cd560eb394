package app.gallery.recycle.jobs.impl

import app.cache.dao.RecordDao
import app.gallery.query.MediaImageStore
import app.gallery.query.VideoInserter
import app.library.browse.model.MediaItem
import com.vellafen.gallery.datebase.GalleryDataBase

// Names the removal jobs use for the gallery database, the media stores and the item's media kind
val GalleryDataBase.Companion.instance: GalleryDataBase get() = databaseLazy.value
val GalleryDataBase.Companion.galleryDatabase: GalleryDataBase get() = databaseLazy.value
val GalleryDataBase.galleryDao: RecordDao get() = getGalleryDao()
fun GalleryDataBase.recycleDao(): RecordDao = getGalleryDao()
val MediaImageStore.contentUri get() = getContentUri()
val VideoInserter.videoContentUri get() = getVideoContentUri()
val MediaItem.isRemoteUrl: Boolean get() = isRemoteUrl()
val MediaItem.isContentUrl: Boolean get() = isContentUrl()
