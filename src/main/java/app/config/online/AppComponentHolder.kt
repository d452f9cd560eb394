/*
 * On first access to the object, calls StringDecoder.decode twice (ByteDecoder is the same class)
 * and discards both results.
 */
package app.config.online

import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder

object AppComponentHolder {
    init {
        // Декодирование строк при загрузке класса
        ByteDecoder.decode(byteArrayOf(), 38)
        StringDecoder.decode(byteArrayOf(), 151)
    }
}
