package app.ui.tabs

import app.logging2.Logger
import support.text.StringDecoder as StringCipher

object FragmentTagHolder : Logger() {
    override var tag: String = StringCipher.decode(byteArrayOf(), 175)
    val TAG: Logger get() = this
    val DEFAULT: Logger get() = this
    val logger: Logger get() = this
}
