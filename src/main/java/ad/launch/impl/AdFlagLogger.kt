package ad.launch.impl

import app.logging2.Logger
import app.media.model.Consumer
import app.strings.decode.StringDecoder
import app.ui.tabs.FragmentTagHolder
import strings.cipher.StringCipher

object AdFlagLogger : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        Logger.info(
            FragmentTagHolder.TAG,
            StringCipher.decrypt(byteArrayOf(), 57),
            StringDecoder.decode(byteArrayOf(), 18) + t
        )
    }
}
