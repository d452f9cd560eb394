package gallery.recycled

import app.cache.dao.RecordDao
import com.vellafen.gallery.datebase.GalleryDataBase

/** The gallery database's record DAO, under the name the recycle-bin page calls. */
fun GalleryDataBase.galleryDao(): RecordDao = getGalleryDao()
