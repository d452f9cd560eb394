/*
 * Hashes a string to hex text, finds the app's cache folder and deletes files or folder trees.
 * hashToHex runs the string's bytes through a MessageDigest whose algorithm name comes from a
 * decoded string, then joins each byte's hex form; md5 just forwards to it. delete(String) turns
 * the path into a File with toFile and passes it to delete(File), which sends folders to
 * deleteRecursively and deletes plain files itself.
 */
package app.storage.files

import android.content.Context
import support.text.StringDecoder as ByteStringDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 文件工具类
 *
 */
object FileCacheHelper {

    /**
     * 计算摘要并转为十六进制字符串
     */
    fun hashToHex(str: String): String {
        // Empty input comes back unchanged, as does any input whose digest fails in the catch
        // blocks below.
        if (str.isEmpty()) return str // 空字符串直接返回
        try {
            // 创建一个提供信息摘要算法的对象
            val md = MessageDigest.getInstance(ByteStringDecoder.decode(byteArrayOf(), 23))
            // 计算后获得字节数组
            val bytes = md.digest(str.toByteArray())
            // 把数组每一字节（一个字节占八位）换成16进制连成字符串
            val sb = StringBuffer()
            for (`val` in bytes) {
                // Masking with 0x00ff turns a signed byte such as -1 into 255, so toHexString
                // gives "ff" instead of a sign-extended "ffffffff".
                var hex = Integer.toHexString(`val`.toInt() and 0x00ff)
                // Single-digit results, such as "a" for the value 10, get a decoded prefix put in
                // front before being appended.
                if (hex.length == 1) {
                    hex = ByteStringDecoder.decode(byteArrayOf(), 98) + hex
                }
                sb.append(hex)
            }
            return sb.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return str
    }

    /**
     * 将file的路径转为File对象
     */
    fun md5(str: String): String = hashToHex(str)

    fun toFile(path: String?): File? {
        return if (path != null && path.isNotEmpty()) {
            File(path)
        } else null
    }


    /**
     * 获取应用缓存的根目录
     */
    fun getDiskCacheDir(context: Context): File {
        // Android returns null for externalCacheDir when shared storage is not available, so the
        // internal cacheDir is used instead.
        return context.externalCacheDir ?: context.cacheDir
    }

    /**
     * 清理文件或者文件夹，统一传入绝对路径或者对应的文件对象
     * @param file 文件或者文件夹
     * @return 是否成功
     */
    fun delete(file: File?): Boolean {
        if (file == null) return false
        if (file.isDirectory) {
            return deleteRecursively(file)
        }
        // For a non-folder this returns true when nothing exists at the path. Otherwise it returns
        // true only if the entry is a plain file and it was deleted, so an entry that is neither a
        // file nor a folder gives false.
        return !file.exists() || file.isFile && file.delete()
    }

    /**
     * 删除文件或者文件夹下的所有文件
     */
    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /**
     * 递归删除文件或者文件夹
     */
    fun deleteRecursively(file: File): Boolean {
        // A missing folder counts as already deleted. A plain file passed here gives false and is
        // left in place.
        if (!file.exists()) return true
        if (!file.isDirectory) return false

        // listFiles gives null on an I/O error, so the loop is skipped and the final delete
        // decides the result.
        val children = file.listFiles()
        if (children != null && children.isNotEmpty()) {
            // Stops at the first child that cannot be removed, so earlier children stay deleted
            // and later ones stay in place.
            for (child in children) {
                // 如果有一个子文件或者文件夹删除失败 则返回false
                if (child.isFile) {
                    if (!child.delete()) return false
                } else if (child.isDirectory) {
                    if (!deleteRecursively(child)) return false
                }
            }
        }

        // The folder itself goes last because File.delete fails on a non-empty directory.
        return file.delete()
    }


}
