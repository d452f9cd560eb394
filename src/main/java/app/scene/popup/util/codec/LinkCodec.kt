package app.scene.popup.util.codec

import android.net.Uri

/** Links the popup parameters carry are URL-encoded; [decode] gives the link to open. */
object LinkCodec {
    @JvmStatic
    fun decode(link: String): String = Uri.decode(link)
}
