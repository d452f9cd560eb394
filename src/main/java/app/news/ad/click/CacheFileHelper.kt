/*
 * Holds a lazily built Retrofit service for the dynamic-URL API and maps string keys to files
 * under a subdirectory of the app's disk cache, with a lazily created shared instance.
 */
package app.news.ad.click

import app.network.client.DynamicUrlApi
import app.network.client.RetrofitFactory
import app.storage.files.AppHolder
import app.storage.files.FileCacheHelper
import java.io.File

class CacheFileHelper {
    val apiLazy = lazy {
        RetrofitFactory.createService(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 240),
            DynamicUrlApi::class.java,
            null
        )
    }

    /**
     * Names the file by the key's MD5 hash, so equal keys map to one path; nothing is created on
     * disk here.
     */
    fun getCacheFile(key: String): File {
        val fileName = FileCacheHelper.md5(key)
        val cacheDir = FileCacheHelper.getDiskCacheDir(AppHolder.getContext())
        return File(File(cacheDir, o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 18)), fileName)
    }

    companion object {
        val instanceLazy = lazy { CacheFileHelper() }

        init {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 234)
        }
    }

}
