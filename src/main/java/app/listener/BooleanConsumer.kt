package app.listener

import support.text.StringDecoder as ByteStringDecoder

class BooleanConsumer {
    companion object {
        val EMPTY: BooleanConsumer? = null

        init {
            // Decoded once when the class is loaded; the result is not used.
            ByteStringDecoder.decode(byteArrayOf(), 132)
        }
    }
}
