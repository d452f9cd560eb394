/*
 * Exposes one SdkInstanceHolder through a companion field whose value ArrayViews.lazyOf supplies;
 * the class itself holds no state or behavior.
 */
package app.sdk.holder

import support.text.StringDecoder as ByteDecoder
import support.kit.core.util.ArrayViews

class SdkInstanceHolder {

    companion object {

        // Shared instance, created on first access.
        @JvmField
        val instanceProvider = ArrayViews.lazyOf {
            SdkInstanceHolder()
        }

        init {
            ByteDecoder.decode(byteArrayOf(), 30)
        }
    }


}
