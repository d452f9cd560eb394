/*
 * Holds an app's package name, label, version, install time, optional icon, size and path as fixed
 * values. Equality and hashing cover all seven properties, so two instances match only when every
 * one agrees. toString builds a readable dump from decoded label strings.
 */
package app.cache.model

import android.graphics.drawable.Drawable
import support.text.StringDecoder as ByteStringDecoder
import app.util.format.message.LogFormatter as BuilderStringDecoder
import support.text.StringDecoder

class AppInfo(
    val packageName: String,
    val label: String,
    val version: String,
    val installTime: Long,
    val icon: Drawable?,
    val size: Long,
    val path: String,
) {
    /**
     * The icon is compared with ==, so two instances holding separate Drawable objects match only
     * if Drawable's own equals says so.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInfo) return false
        return packageName == other.packageName &&
               label == other.label &&
               version == other.version &&
               installTime == other.installTime &&
               icon == other.icon &&
               size == other.size &&
               path == other.path
    }

    /**
     * Each step multiplies the running value by 31 before adding the next property's hash, so the
     * order of properties matters; a null icon contributes 0.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + installTime.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    /**
     * Each property is preceded by a label from a decode call, and the filled builder is passed to
     * BuilderStringDecoder.finish, whose result is returned.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 115)).append(packageName)
            .append(ByteStringDecoder.decode(byteArrayOf(), 232)).append(label)
            .append(ByteStringDecoder.decode(byteArrayOf(), 28)).append(version)
            .append(ByteStringDecoder.decode(byteArrayOf(), 194)).append(installTime)
            .append(ByteStringDecoder.decode(byteArrayOf(), 222)).append(icon)
            .append(StringDecoder.decode(byteArrayOf(), 145))
            .append(size)
            .append(ByteStringDecoder.decode(byteArrayOf(), 187)).append(path)
        return BuilderStringDecoder.finish(byteArrayOf(-32), 201, builder)
    }
}
