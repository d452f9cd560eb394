package app.ui.tabs

import app.logging2.Logger
import support.text.StringDecoder as StringCipher

object FragmentTagHolder : Logger() {
    override var tag: String = StringCipher.decode(byteArrayOf(), 175)
    val TAG: Logger get() = this
    @JvmField val DEFAULT: Logger = this
    /** This logger under the names the news pages use ([TAG_NAME] from Java). */
    @JvmField val TAG_NAME: Logger = this
    val LOG: Logger get() = this
    val logger: Logger get() = this
    val tagName: Logger get() = this
    val instance: Logger get() = this
}
