package app.config.online

/** Brings a path code read from the junk database into plain form: no surrounding blanks, '/' as separator. */
object CodeNormalizer {
    @JvmStatic
    fun normalize(code: String?): String = code.orEmpty().trim().replace('\\', '/')
}
