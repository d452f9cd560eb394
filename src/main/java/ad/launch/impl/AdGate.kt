/*
 * Lazily created singleton holding an AtomicBoolean loaded flag that starts false; outside code
 * reaches the instance through Holder.
 */
package ad.launch.impl

import java.util.concurrent.atomic.AtomicBoolean
import support.text.StringDecoder as StringCipher

class AdGate private constructor() {
    @JvmField
    val loaded = AtomicBoolean(false)

    companion object {
        @JvmField
        val Holder: Lazy<AdGate> = lazy { AdGate() }

        init {
            StringCipher.decrypt(byteArrayOf(), 99)
        }
    }
}
