package app.cache.store

import app.context.getApplicationContext2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.net.URLEncoder

/** The app's file cache of JSON texts by key, each with the time it was saved. */
object CacheStoreHolder {
    private val store by lazy { CacheStore(File(getApplicationContext2().cacheDir, "cache_store")) }

    @JvmStatic
    fun instance(): CacheStore = store
}

/** JSON texts in files of [dir], one per key; [find] and [save] run on [dispatcher]. */
class CacheStore(private val dir: File) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The text saved under [key] and its save time, or null when none was saved. */
    fun find(key: String): Entry? {
        val file = fileOf(key)
        return if (file.isFile) Entry(file.readText(), file.lastModified()) else null
    }

    fun save(key: String, json: String) {
        dir.mkdirs()
        fileOf(key).writeText(json)
    }

    private fun fileOf(key: String) = File(dir, "k_" + URLEncoder.encode(key, "UTF-8"))

    class Entry(val json: String, val time: Long)
}
