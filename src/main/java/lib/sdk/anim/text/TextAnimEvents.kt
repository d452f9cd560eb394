package lib.sdk.anim.text

/**
 * Statistics event names the flows report on an ad click. Each is a hidden constant with no bytes in the source,
 * read as the decoder stand-in reads it (no bytes: "").
 */
object TextAnimEvents {
    private val NO_BYTES = ByteArray(0)

    @JvmStatic
    fun eventStart(): String = String(NO_BYTES, Charsets.UTF_8)

    @JvmStatic
    fun eventEnd(): String = String(NO_BYTES, Charsets.UTF_8)

    @JvmStatic
    fun eventPause(): String = String(NO_BYTES, Charsets.UTF_8)
}
