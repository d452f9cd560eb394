/*
 * Holds the current Model and Source in mutable static fields and turns them into navigation
 * events sent through EventDispatcher. reportEvent chooses events from the enum ordinals. For
 * model ordinals 1 and 2 it sends one model event, then at most one more chosen by the source
 * ordinal. For model ordinal 3 it sends an event only when the source ordinal is 9. requestSource
 * logs the current source and hands it to the callback.
 */
package app.anim.fly

import app.anim.filter.LoggerFactory
import app.anim.filter.LoggerFactory.AdLogger as Logger
import app.console.report.EventDispatcher
import support.text.StringDecoder as ByteStringDecoder
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source
import support.text.StringDecoder as TextDecoder

object StatsReporter {

    @JvmField
    var model: Model = Model.LOTTERY

    /**
     * Has no setter and is changed only by assigning the field directly.
     */
    @JvmField
    var source: Source = Source.SUSPENSE




    @JvmStatic
    fun setModel(m: Model) { model = m }

    @JvmStatic
    fun onEvent(event: String) { EventDispatcher.onNavigate(event) }


    @JvmStatic
    fun requestSource(callback: (Source) -> Unit) {
        val logger: Logger = LoggerFactory.getLogger(StatsReporter::class.java.simpleName)
        logger.log(/* message = */ TextDecoder.decode(byteArrayOf(), 157) + source.desp)
        // The callback runs on the caller's thread before requestSource returns.
        callback.invoke(source)
    }



    @JvmStatic
    fun reportEvent() {
        // Events are chosen by ordinal position, so reordering the Model or Source constants
        // changes which events fire.
        when (model.ordinal) {
            1 -> {
                EventDispatcher.onNavigate(TextDecoder.decode(byteArrayOf(), 140))
                // Source ordinals not listed send nothing beyond the model event.
                when (source.ordinal) {
                    1 -> EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 171))
                    6 -> EventDispatcher.onNavigate(TextDecoder.decode(byteArrayOf(), 250))
                    7 -> EventDispatcher.onNavigate(TextDecoder.decode(byteArrayOf(), 37))
                    8 -> EventDispatcher.onNavigate(TextDecoder.decode(byteArrayOf(), 52))
                    9 -> {
                        // Undo the chained XOR encoding of the event name
                        val bytes = byteArrayOf()
                        // The loop runs from the end so that each byte is XORed with its
                        // predecessor while that predecessor is still encoded. The first byte,
                        // which has no predecessor, is XORed with a constant afterwards.
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 16).toByte()
                        EventDispatcher.onNavigate(String(bytes, Charsets.UTF_8))
                    }

                    else -> {}
                }
            }

            // Unlike model ordinal 1, this branch has no case for source ordinal 7.
            2 -> {
                EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 112))
                when (source.ordinal) {
                    1 -> EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 19))
                    6 -> EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 33))
                    8 -> EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 213))
                    9 -> {
                        // Undo the chained XOR encoding of the event name
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        // This is the same chain as the model-1 branch but with a different
                        // constant for the first byte.
                        bytes[0] = (bytes[0].toInt() xor 212).toByte()
                        EventDispatcher.onNavigate(String(bytes, Charsets.UTF_8))
                    }

                    else -> {}
                }
            }

            3 -> {
                // Model ordinal 3 sends no model-level event of its own.
                if (source.ordinal == 9) {
                    // Undo the chained XOR encoding of the event name
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 108).toByte()
                    EventDispatcher.onNavigate(String(bytes, Charsets.UTF_8))
                }
            }

            else -> {}
        }
    }
}
