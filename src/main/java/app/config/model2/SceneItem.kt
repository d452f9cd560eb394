/*
 * Describes one scene entry. Its type, sceneId and sceneKey are fixed at construction, while its
 * links, texts, listener, timestamp, category, description and enabled flag stay mutable. equals
 * and hashCode cover all fourteen constructor properties in the same order. Changing any var
 * therefore changes the hash, so remove an item from hash-based collections before mutating it.
 */
package app.config.model2

import com.vellafen.sceneslib.entity.SceneCategory

/**
 * Only the first eight arguments are required; the rest default to an empty tag, no listener,
 * timestamp 0, category ALL, no description and disabled.
 */
class SceneItem(val type: Int,
                val sceneId: String,
                val sceneKey: String,

                var imageUrl: String,
                var jumpUrl: String,
                var iconUrl: String,
                var title: CharSequence,
                var subtitle: CharSequence,
                var tag: String = "",
                var listener: (() -> Unit)? = null,

                var timestamp: Long = 0L,
                var category: SceneCategory = SceneCategory.ALL,
                var description: CharSequence? = null,
                var enabled: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneItem) return false

        if (type != other.type) return false
        if (sceneId != other.sceneId) return false
        if (sceneKey != other.sceneKey) return false
        if (imageUrl != other.imageUrl) return false
        if (jumpUrl != other.jumpUrl) return false
        if (iconUrl != other.iconUrl) return false
        // title and subtitle compare with their own equals, so a String never equals a non-String
        // sequence holding the same characters.
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (tag != other.tag) return false
        // Two null listeners are equal, while a null and a non-null listener are not; otherwise
        // the listener's own equals decides.
        if (listener != other.listener) return false
        if (timestamp != other.timestamp) return false
        if (category != other.category) return false
        if (description != other.description) return false
        if (enabled != other.enabled) return false

        return true
    }

    /**
     * Folds the fields in the order equals checks them, with multiplier 31 and Int wraparound; if
     * only type differs by 1, the result shifts by 31 to the 13th power, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + sceneId.hashCode()
        result = 31 * result + sceneKey.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + jumpUrl.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + tag.hashCode()
        // A missing listener or description contributes 0, so null and an object whose hash is 0
        // add the same amount.
        result = 31 * result + (listener?.hashCode() ?: 0)
        // Long.hashCode XORs the high and low 32 bits, so timestamps that differ only above bit 31
        // still change the hash.
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        // enabled adds 1 or 0, matching how equals treats the flag.
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }


    /**
     * Appends every field after its label in declaration order, then returns whatever oOoo0000
     * yields for the finished builder.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 242)).append(type)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 38)).append(sceneId)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 23)).append(sceneKey)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 37)).append(imageUrl)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 75)).append(jumpUrl)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 216)).append(iconUrl)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 128)).append(title)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 239)).append(subtitle)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 240)).append(tag)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 20)).append(listener)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 143)).append(timestamp)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 216)).append(category)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 114)).append(description)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 47)).append(enabled)
        return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0000(byteArrayOf(-113), 166, builder)
    }

}
