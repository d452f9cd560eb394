/*
 * Keeps a local resource file current as one stage of a chain. process uses the options and a
 * stored version number to decide whether a download is needed. downloadFile then fetches the
 * remote file into a cache path asynchronously, and verifyAndCopy checks its digest against the
 * expected value before copying it over the files path. Every failure deletes the cache file and
 * loops back into downloadFile, and all these paths share one retry counter. Most paths end in
 * notifyDone, which hands the options on; after a download this runs on an OkHttp callback thread.
 */
package app.cache.download

import android.util.Log
import app.net.api.ApiClient
import app.storage.config.ScanOptions
import app.storage.files.StorageHelper
import app.storage.files.StoragePaths
import com.vellafen.api.db.JunkDatabase
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 资源下载器 —— 负责本地资源文件的初始化和按版本更新。
 *
 * 工作流程：
 *   1. 检查本地存储是否已存在资源文件（StoragePaths.getFilesDir）
 *   2. 如果不存在或版本落后，从远端地址下载最新文件，失败时重试
 *   3. 下载后校验 MD5，通过后将缓存文件复制到 files 目录
 */
class ResourceDownloader : Stage {

    /**
     * Shared by every retry path and never reset, so a second process call on the same instance
     * starts from the count left by the first.
     */
    private var retryCount = 0
    private val maxRetries = 5
    /**
     * Both lateinit fields are set only in process; calling any other method before it throws.
     */
    private lateinit var callback: Stage.Chain
    private lateinit var state: ScanOptions

    override fun process(callback: Stage.Chain) {
        this.callback = callback
        this.state = callback.options

        if (!state.enabled) {
            notifyDone()
            return
        }

        val file = state.location ?: run {
            notifyDone()
            return
        }

        val filesPath = StoragePaths.getFilesDir()
        val f = File(filesPath)

        // A missing, non-file or unreadable target forces a download without consulting the stored
        // version at all.
        if (!f.exists() || !f.isFile || !f.canRead()) {
            downloadFile()
            return
        }

        val version = file.code
        // The stored record's pageCount serves as the installed version; with no record it counts
        // as 0, so any positive remote code triggers a download, e.g. code 3 against 0.
        val page = JunkDatabase.getInstance().commonDao()
            .findByUrl(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 24))
        val currentVersion = page?.pageCount ?: 0

        val builder = StringBuilder()
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOOo(byteArrayOf(), 42, builder, currentVersion)
        Log.d(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 84),
            builder.append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 84))
                .append(version).toString()
        )

        if (currentVersion < version) {
            downloadFile()
        } else {
            Log.d(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 236),
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 132)
            )
            notifyDone()
        }
    }

    private fun downloadFile() {
        val url = state.location?.value
        val cachePath = StoragePaths.CACHE_DIR

        // With retryCount starting at 0 and only transport failures, requests are made at counts 0
        // through 5, six in all, before this gives up and the chain continues.
        if (url.isNullOrEmpty() || retryCount > maxRetries) {
            Log.d(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 71),
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 205) + retryCount
            )
            notifyDone()
            return
        }

        val request = Request.Builder().url(url).build()
        val httpClient = ApiClient.getInstance().httpClient ?: return
        // enqueue returns at once; the rest of the work continues in the callbacks below, off the
        // calling thread.
        httpClient.newCall(request)?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                retryCount++
                StorageHelper.delete(cachePath)
                downloadFile()
            }

            override fun onResponse(call: Call, response: Response) {
                var input: InputStream? = null
                var output: FileOutputStream? = null
                val buf = ByteArray(2048)
                val outputPath = File(cachePath)
                var failed = false

                // The body is streamed to the cache file in 2 KB chunks; any exception, including
                // a null body reaching the non-null assertion, counts as a failed attempt.
                try {
                    input = response.body?.byteStream()
                    output = FileOutputStream(outputPath)
                    var len: Int
                    while (input!!.read(buf).also { len = it } != -1) {
                        output.write(buf, 0, len)
                    }
                    output.flush()
                } catch (e: Exception) {
                    failed = true
                    retryCount++
                    StorageHelper.delete(cachePath)
                    downloadFile()
                    e.printStackTrace()
                } finally {
                    Log.d(
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 66),
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 142) + url
                    )
                    if (!failed) retryCount++
                    input?.close()
                    output?.close()
                    // Verification runs only after both streams are closed, so the digest reads
                    // the fully written file.
                    if (!failed) verifyAndCopy()
                }
            }
        })
    }

    private fun verifyAndCopy() {
        val cachePath = StoragePaths.CACHE_DIR
        val filesPath = StoragePaths.getFilesDir()
        val md5Dest = md5File(cachePath)
        val expectedMd5 = state.location?.name

        // md5File returns an empty string when it cannot read the file, which never equals a
        // non-empty expected value, so unreadable downloads are retried like mismatches.
        if (expectedMd5.isNullOrEmpty() || md5Dest != expectedMd5) {
            val builder = StringBuilder()
            o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoOO0(byteArrayOf(), 123, builder, expectedMd5)
            Log.d(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 124),
                builder.append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 165))
                    .append(md5Dest).toString()
            )
            retryCount++
            StorageHelper.delete(cachePath)
            downloadFile()
            return
        }

        // Copy errors are swallowed: the cache file is still deleted and the chain continues even
        // if the files path was left partly written.
        try {
            val cacheFile = File(cachePath)
            if (cacheFile.exists() && cacheFile.isFile && cacheFile.canRead()) {
                val fis = FileInputStream(cachePath)
                val fos = FileOutputStream(filesPath)
                var len: Int
                val b = ByteArray(1024)
                while (-1 != fis.read(b).also { len = it }) {
                    fos.write(b, 0, len)
                }
                fis.close()
                fos.flush()
                fos.close()
            }
        } catch (e: Exception) {
            // 忽略复制失败
        }

        StorageHelper.delete(cachePath)
        notifyDone()
    }

    private fun notifyDone() {
        // Marks the options silent before passing them on, on every exit that reaches here.
        state.silent = true
        callback.proceed(state)
    }

    private fun md5File(path: String): String {
        val builder = StringBuilder()
        try {
            val input = FileInputStream(File(path))
            // The algorithm name comes from the lookup call; the file is read in 10 KB chunks into
            // the digest.
            val md = MessageDigest.getInstance(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 196))
            val buffer = ByteArray(10240)
            var read: Int
            while ((input.read(buffer).also { read = it }) != -1) {
                md.update(buffer, 0, read)
            }
            val md5 = md.digest()
            for (b in md5) {
                val shortStr = Integer.toHexString(b.toInt() and 0xff)
                // Pads single-digit values so each byte yields two characters: 0x0A gives "a",
                // written as "0a"; masking with 0xff turns a byte of -1 into "ff" instead of a
                // negative value.
                if (shortStr.length == 1) {
                    builder.append(0)
                }
                builder.append(shortStr)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Any caught error returns an empty string, since the builder is filled only after the
        // digest completes.
        return builder.toString()
    }

    companion object {
        /**
         * Runs one lookup when the class is first initialized and discards its result.
         */
        init {
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 199)
        }
    }
}
