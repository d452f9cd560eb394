/*
 * Reports the event for the double button once the reward is already multiplied. It switches on
 * the source ordinal, and only ordinals 3, 4, 5 and 9 emit an event. AwardDialog calls it through
 * SourceClickHandler just before setting result -3 and dismissing.
 */
package com.mc.cpyr.lib_common.dialog.vest

import com.mc.cpyr.lib_common.utils.Source

import app.anim.fly.StatsReporter
import support.text.StringDecoder as StringCipher

import oo00ooOo.o0000O.o0OOOoo

object SourceReporter : (Source) -> Unit {
    override fun invoke(s: Source) {
        when (s.ordinal) {
            3 -> StatsReporter.onEvent(o0OOOoo.oOoOO0(byteArrayOf(), 216))
            4 -> StatsReporter.onEvent(StringCipher.decode(byteArrayOf(), 115))
            5 -> StatsReporter.onEvent(o0OOOoo.oOoOO0(byteArrayOf(), 29))
            // Builds the event name in place. It walks from index 35 down to 1, XORing each byte
            // with the byte before it, then XORs byte 0 with 69 and reads the result as UTF-8.
            9 -> {
                // Inline string decoding
                val bs = byteArrayOf()
                var index = 35
                while (index >= 1) {
                    bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
                    index--
                }
                bs[0] = (69 xor bs[0].toInt()).toByte()
                StatsReporter.onEvent(String(bs, Charsets.UTF_8))
            }
        }
    }
}
