package app.sdk.holder

import support.text.StringDecoder as ByteDecoder
import support.core.util.array.ArrayViews

class SdkInstanceHolder {

    companion object {

        // Shared instance, created on first access.
        @JvmField
        val instanceProvider = ArrayViews.lazyInstance {
            SdkInstanceHolder()
        }

        init {
            ByteDecoder.decode(byteArrayOf(), 30)
        }
    }


}
