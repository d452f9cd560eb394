package ad.launch.impl

import java.util.concurrent.atomic.AtomicBoolean
import strings.cipher.StringCipher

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
