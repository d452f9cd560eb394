/*
 * Describes a named attachment with a value, integer kind, label and URL, all mutable. Two
 * attachments count as the same whenever their names match, whatever the other fields hold. The
 * URL can be checked against one fixed prefix, and a text form of all five fields can be built.
 */
package app.library.browse.model

import android.text.TextUtils

/**
 * 附件模型
 */
data class Attachment(
    var name: String = "", // 附件名
    var value: String = "",
    var kind: Int = 0, // 附件类型
    var label: String = "", // 附件标签
    var url: String = "", // 附件URL
) {
    /**
     * Compares by name only, so ("a", url = "x") equals ("a", url = "y"), and a hash set keeps
     * just one of them. Changing name after insertion into a hashed collection leaves the entry
     * under its old hash.
     */
    override fun equals(other: Any?): Boolean = other is Attachment && TextUtils.equals(other.name, name)

    // url 是否以预设前缀开头
    fun isHttpUrl(): Boolean =
        url.startsWith(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 232), false)

    /**
     * Builds the text in a fixed order: name, value, kind, label, url, each preceded by a constant
     * label.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 192)).append(name)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 111)).append(value)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 70)).append(kind)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 57)).append(label)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 22)).append(url)
        // The built text goes to a helper along with a byte array and an integer, and whatever the
        // helper returns is the result.
        return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0000(byteArrayOf(11), 34, builder)
    }

    // 与 equals 一致，只按 name 计算
    override fun hashCode(): Int = name.hashCode()
}
