package app.launch.settings

import android.content.Context
import android.content.Intent
import app.strings.ByteStringDecoder
import text.decoding.IndexedStringDecoder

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
