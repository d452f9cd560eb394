/*
 * Keeps string values as one file per key in a directory under the app's files dir. Both put and
 * get go through getEntry, which caches up to 16 Entry objects in an LruCache and creates the
 * directory on a miss. put locks the Entry while writing, and readText locks the same Entry
 * through @Synchronized, so writes and reads on one cached Entry take turns.
 */
package com.tz.gg.zz.nfs

import android.content.Context
import android.util.LruCache
import ads.ui.templates.KeyValueStore
import support.text.StringDecoder
import java.io.File
import java.io.IOException
import java.util.NoSuchElementException
import okio.buffer
import okio.sink
import okio.source

/***************************************
 * 硬盘k v
 */
class FileDiskKv(context: Context) : KeyValueStore {

    /**
     * Holding the application context keeps the store from holding a shorter-lived context.
     */
    private val appContext: Context = context.applicationContext
    private val cache = LruCache<String, Entry>(16)

    override fun put(key: String, value: String) {
        val entry = getEntry(key)
        synchronized(entry) {
            if (!entry.file.exists()) {
                entry.file.createNewFile()
            }
            // sink() truncates the file, so each put replaces the whole previous value.
            entry.file.sink().buffer().use { sink ->
                sink.writeUtf8(value)
            }
        }
    }

    fun getEntry(key: String): Entry {
        synchronized(cache) {
            return cache[key] ?: run {
                val root = File(appContext.filesDir, StringDecoder.decode(byteArrayOf(), 15))
                if (!root.exists()) {
                    root.mkdirs()
                }
                Entry(root, key).also { cache.put(key, it) }
            }
        }
    }

    override fun get(key: String): String {
        try {
            return getEntry(key).readText()
        } catch (e: Exception) {
            // Any failure, including a missing file, reaches callers as NoSuchElementException,
            // and the original cause is dropped.
            throw NoSuchElementException(StringDecoder.decode(byteArrayOf(), 239))
        }
    }


    class Entry(val dir: File, val key: String) {
        val file by lazy {
            File(dir, key)
        }

        @Synchronized
        @Throws(IOException::class)
        fun readText(): String {
            if (!file.exists()) {
                throw IOException(
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 163) + key + "]"
                )
            }
            // A zero-length file yields an empty string without opening a source.
            return if (file.length() > 0) {
                file.source().buffer().use { source ->
                    source.readUtf8()
                } ?: ""
            } else ""
        }
    }

}
