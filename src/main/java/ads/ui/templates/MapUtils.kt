/*
 * Wraps a CharSequence as a one-entry map under a fixed key; null and any other value give an
 * empty map.
 */
package ads.ui.templates

object MapUtils {
    @JvmStatic
    fun toMap(key: Any?): Map<*, *> = when (key) {
        null -> emptyMap<Any, Any>()
        is CharSequence -> mapOf(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 114) to key.toString())
        else -> emptyMap<Any, Any>()
    }
}
