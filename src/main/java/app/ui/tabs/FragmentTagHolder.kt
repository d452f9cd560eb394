package app.ui.tabs

import app.logging2.Logger
import app.protect.strings.codec.core.StringCipher

object FragmentTagHolder : Logger() {
    override val tag: String = StringCipher.decode(byteArrayOf(), 175)
}
