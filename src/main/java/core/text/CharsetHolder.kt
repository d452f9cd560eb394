package core.text

import java.nio.charset.Charset

/** The charset the app reads its encoded byte strings in. */
object CharsetHolder {
    @JvmField
    val CHARSET: Charset = Charsets.UTF_8
}
