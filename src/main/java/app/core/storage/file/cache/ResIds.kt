/*
 * Gives callers the FileCacheHelper object through ResIds.fileCache.
 */
package app.core.storage.file.cache

import app.storage.files.FileCacheHelper

object ResIds {
    val fileCache = FileCacheHelper
}
