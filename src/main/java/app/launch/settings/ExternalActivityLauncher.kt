package app.launch.settings

import android.content.Context
import android.content.Intent
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as IndexedStringDecoder

class ExternalActivityLauncher(
    @JvmField val delegate: ApHeaderFragment,
) : ApHeaderFragment.ActivityLauncher {

    override fun startActivity(context: Context): Boolean {
        val intent = Intent()
        intent.setClassName(
            ByteStringDecoder.decode(byteArrayOf(), 70),
            IndexedStringDecoder.decode(byteArrayOf(), 247),
        )

        return try {
            delegate.startActivity(intent)
            true
        } catch (exception: Exception) {
            false
        }
    }
}
