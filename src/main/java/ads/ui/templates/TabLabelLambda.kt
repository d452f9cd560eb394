/*
 * Logs a message built from a decoded byte array, a decoded suffix and the given number, followed
 * by a closing bracket; a null number prints as "null".
 */
package ads.ui.templates

import app.startup.tasks.ConfigHolder
import support.text.StringDecoder

object TabLabelLambda : (Int?) -> Unit {
    override fun invoke(year: Int?) {
        // decode obfuscated string
        val bs = byteArrayOf()
        for (i in 18 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 15).toByte()
        ConfigHolder.logger().log("${String(bs)}${StringDecoder.decode(byteArrayOf(), 96)}$year]")
    }
}
