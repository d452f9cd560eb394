package app.config.online

import app.util.codec.bytes.ByteDecoder
import decoder.text.StringDecoder

object AppComponentHolder {
    init {
        // Декодирование строк при загрузке класса
        ByteDecoder.decode(byteArrayOf(), 38)
        StringDecoder.decode(byteArrayOf(), 151)
    }
}
