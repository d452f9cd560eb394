/*
 * Reads and writes whole text files by path, turning every failure into a null or false result
 * instead of throwing. When the path is missing on disk, readText asks PathResolver for a matching
 * file and, on API 29 and later, may probe it as a content descriptor before reading.
 */
package app.storage.files

import android.net.Uri
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

object FileUtils {

    /**
     * Returns the file decoded with a fixed charset, or null for an empty path, an unlocatable
     * file or any read error.
     */
    @JvmStatic
    fun readText(path: String): String? {
        AppLog.info(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 50),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 254) + path
        );
        if(path.isEmpty()) {
            AppLog.debug(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 71),
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 171)
            );
            return null;
        }
        val file = File(path);
        val ctx = AppHolder.getContext();
        // On API 29+ a path the resolver cannot see is probed through the content resolver
        fun canOpenDescriptor(path: String): Boolean =
            try {
                (ctx.contentResolver.openAssetFileDescriptor(
                    Uri.parse(path),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 224)
                ) ?: throw FileNotFoundException())
                    .close()
                true
            } catch (e: FileNotFoundException) {
                // FileNotFoundException extends IOException, so it must be caught first; a null
                // descriptor is rethrown as this type so it ends here as false.
                false
            } catch (e: IOException) {
                // Any other I/O failure still counts as openable, because the file was not
                // reported missing.
                true
            }
        if (!file.exists()){
            val absolutePath = file.absolutePath
            val cache = PathResolver.findFile(absolutePath)
            // Ends true only if PathResolver returns an existing file, or on API 29+ a
            // non-existing one whose absolute path opens as a descriptor; a null result always
            // fails.
            val can = if (cache == null){
                false
            }else{
                if (!cache.exists() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    canOpenDescriptor(absolutePath)
                }else{
                    cache.exists()
                }
            }
            if (!can){
                AppLog.debug(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 217),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 17)
                );
                return null
            }
        }

        var s: FileInputStream? = null
        try {
            s = FileInputStream(file)
            // The buffer is sized from available() and filled by one read, so an empty file yields
            // an empty string.
            val bytes = ByteArray(s.available())
            s.read(bytes)
            val text = String(bytes, Charset.forName(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 253)))
            return text
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (s != null) {
                try {
                    s.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return null
    }

    @JvmStatic
    fun writeText(path: String, text: String): Boolean {
        AppLog.info(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 158),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 3) + path
        );
        if(path.isEmpty()) {
            AppLog.debug(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 159),
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 235)
            );
            return false;
        }
        val file = File(path);
        var s: FileOutputStream? = null
        try {
            // mkdirs and createNewFile results are ignored; a failure there surfaces when the
            // stream opens and ends in false.
            if (!file.exists()) {
                file.parentFile?.mkdirs();
                file.createNewFile();
            }
            // append is false, so old content is replaced: writing "ab" over a 10-byte file leaves
            // 2 bytes.
            s = FileOutputStream(file, false)
            val bytes = text.toByteArray(Charsets.UTF_8)
            s.write(bytes)
            // The finally block still closes the stream; a close failure is only printed and true
            // is kept.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (s != null) {
                try {
                    s.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return false
    }
}
