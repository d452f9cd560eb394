/*
 * Resolves external-storage paths, checks file names against fixed groups of suffixes, and deletes
 * or sizes folder trees. Every path segment and suffix comes from StringDecoder calls, imported
 * under two aliases for the same class, and built paths are handed to LogFormatter's builderOf and
 * finish. toFile, both delete overloads and deleteRecursively run the same steps as their
 * namesakes in FileCacheHelper. getExternalCacheRoot builds on getExternalStoragePath, so both
 * give an empty string when the storage state does not match the decoded state.
 */
package app.storage.files

import android.os.Environment
import app.util.format.message.LogFormatter as StringBuilderSupport
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as ByteUtil
import java.io.File

/**
 * 文件工具类
 *
 */
object StorageHelper {

    /**
     * 将file的路径转为File对象
     */
    fun toFile(path: String?): File? {
        return if (path != null && path.isNotEmpty()) {
            File(path)
        } else null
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
        // A missing path gives true. An existing entry gives true only if it is a plain file and
        // was deleted.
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
        // A missing folder counts as removed. A plain file gives false, and the folder is removed
        // only after all its children are.
        if (!file.exists()) return true
        if (!file.isDirectory) return false

        val children = file.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                // 如果有一个子文件或者文件夹删除失败 则返回false
                if (child.isFile) {
                    if (!child.delete()) return false
                } else if (child.isDirectory) {
                    if (!deleteRecursively(child)) return false
                }
            }
        }

        return file.delete()
    }

    /**
     * 获取外部储存路径 sdCard
     */
    fun getExternalStoragePath(): String {
        var sdDir: File? = null
        // Only an exact match between the current storage state and the decoded state string
        // counts as storage being present.
        val sdCardExist = Environment.getExternalStorageState() == ByteUtil.decode(byteArrayOf(), 169)
        return if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory()  // 获取外部存储目录
            // Without storage this returns an empty string, not null, so callers check with
            // isNotEmpty.
            sdDir!!.absolutePath
        } else {
            ""
        }
    }

    /** The external storage root (empty when no storage is mounted). */
    val externalStoragePath: String
        /**
         * The JvmName keeps this getter from clashing on the JVM with getExternalStoragePath(),
         * which would otherwise have the same name and signature.
         */
        @JvmName("externalStoragePathValue") get() = getExternalStoragePath()

    fun getExternalCacheRoot(): String {
        val path = getExternalStoragePath()
        // An empty root gives an empty result rather than a path that starts with a bare
        // separator.
        return if (path.isNotEmpty()) {
            // Builds the root, a separator, a decoded folder segment and a trailing separator,
            // then returns whatever StringBuilderSupport.finish makes of that builder.
            val builder = StringBuilderSupport.builderOf(path).append(File.separatorChar)
                .append(ByteStringDecoder.decode(byteArrayOf(), 151)).append(File.separatorChar)
            StringBuilderSupport.finish(byteArrayOf(), 201, builder)
        } else ""
    }

    fun getAppDirectory(appName: String): String {
        // This starts from a decoded segment, not the storage root. appName is inserted as given,
        // with no check for separators, and a separator follows it.
        val builder = StringBuilder()
            .append(ByteUtil.decode(byteArrayOf(), 233))
            .append(File.separatorChar).append(ByteUtil.decode(byteArrayOf(), 95))
            .append(File.separatorChar).append(appName).append(File.separatorChar)
        return StringBuilderSupport.finish(byteArrayOf(), 5, builder)
    }

    /**
     * 文件名是否以第一个单独后缀结尾（忽略大小写）
     */
    fun hasPrimarySuffix(name: String): Boolean {
        // The second argument true makes the match ignore case. Only the tail of the name is
        // compared, so any characters before the suffix are accepted.
        return name.endsWith(
            ByteStringDecoder.decode(byteArrayOf(), 29),
            true
        )
    }

    /**
     * 文件名是否以第一组后缀之一结尾（忽略大小写）
     */
    fun hasSuffixFromFirstSet(name: String): Boolean {
        // The || chain stops at the first of the four decoded suffixes that matches, so later
        // suffixes are not decoded for that call.
        return (name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 206), true)
                || name.endsWith(ByteUtil.decode(byteArrayOf(), 156), true)
                || name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 48), true)
                || name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 26), true))
    }

    /**
     * 文件名是否以第二个单独后缀结尾（忽略大小写）
     */
    fun hasSecondarySuffix(name: String): Boolean {
        return name.endsWith(ByteUtil.decode(byteArrayOf(), 110), true)
    }

    /**
     * 文件名是否以第二组后缀之一结尾（忽略大小写）
     */
    fun hasSuffixFromSecondSet(name: String): Boolean {
        return (name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 154), true)
                || name.endsWith(ByteUtil.decode(byteArrayOf(), 200), true)
                || name.endsWith(ByteUtil.decode(byteArrayOf(), 120), true)
                || name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 85), true))
    }

    /**
     * 文件名是否以较大一组后缀之一结尾（忽略大小写）
     */
    fun hasSuffixFromLargeSet(name: String): Boolean {
        // This is the same short-circuit check as the other sets, over nine decoded suffixes.
        return (name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 37), true)
                || name.endsWith(ByteUtil.decode(byteArrayOf(), 29), true)
                || name.endsWith(ByteUtil.decode(byteArrayOf(), 185), true)
                || name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 77), true)
                || name.endsWith(ByteUtil.decode(byteArrayOf(), 87), true)
                || name.endsWith(ByteUtil.decode(byteArrayOf(), 46), true)
                || name.endsWith(ByteStringDecoder.decode(byteArrayOf(), 8), true)
                || name.endsWith(ByteUtil.decode(byteArrayOf(), 131), true)
                || name.endsWith(ByteUtil.decode(byteArrayOf(), 126), true))
    }

    /**
     * 获取文件夹大小
     * @param file File实例
     * @return long
     */
    fun getDirectorySize(file: File): Long {
        var size: Long = 0
        // A missing path or a plain file gives 0, not the file's length.
        if (file.exists() && file.isDirectory) {
            val fileList = file.listFiles()
            if (fileList != null && fileList.isNotEmpty()) {
                for (aFileList in fileList) {
                    // Nested folders add the sum of their contents, while the folder entries
                    // themselves add nothing. An empty folder, or one whose listFiles returns
                    // null, adds 0.
                    if (aFileList.isDirectory) {
                        size += getDirectorySize(aFileList)
                    } else {
                        size += aFileList.length()
                    }
                }
            }
        }
        return size
    }



}
