/*
 * Wraps one mutable type string; the companion object runs five StringDecoder.decode calls once,
 * when the class initializes.
 */
package app.config.model2

import support.text.StringDecoder as TextDecoder
import support.text.StringDecoder

data class TypeTag(var type: String) {

    companion object {
        // 静态字符串初始化，结果未使用
        init {
            StringDecoder.decode(byteArrayOf(), 25)
            // TextDecoder is only an import alias of StringDecoder.
            TextDecoder.decode(byteArrayOf(), 113)
            StringDecoder.decode(byteArrayOf(), 1)
            StringDecoder.decode(byteArrayOf(), 53)
            StringDecoder.decode(byteArrayOf(), 146)
        }
    }
}
