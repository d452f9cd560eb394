/*
 * Makes the gallery's data source reachable under the recycle-bin repository name.
 */
package app.cleanup.gallery.repository

import app.cache.dao.RecordDao
import app.cache.entity.HistoryRecord
import app.gallery.recycle.data.GalleryDataSource

typealias RecycleRepository = GalleryDataSource
