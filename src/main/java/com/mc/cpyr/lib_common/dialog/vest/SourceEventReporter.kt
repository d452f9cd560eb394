/*
 * Maps the source ordinal to an analytics event. Only ordinals 3, 4, 5 and 9 report anything;
 * every other source is ignored. AwardDialog hands this to SourceClickHandler when it opens at any
 * stage other than 1.
 */
package com.mc.cpyr.lib_common.dialog.vest

import com.mc.cpyr.lib_common.utils.Source

import app.anim.fly.StatsReporter

import oo00ooOo.o0000O.o0OOOoo

object SourceEventReporter : (Source) -> Unit {
    override fun invoke(s: Source) {
        when (s.ordinal) {
            3 -> StatsReporter.onEvent(o0OOOoo.oOoOO0(byteArrayOf(), 95))
            4 -> StatsReporter.onEvent(o0OOOoo.oOoOO0(byteArrayOf(), 219))
            5 -> StatsReporter.onEvent(o0OOOoo.oOoOO0(byteArrayOf(), 42))
            // Builds the event name in place. It walks from index 24 down to 1, XORing each byte
            // with the byte before it, then XORs byte 0 with 159 and reads the result as UTF-8.
            9 -> {
                // Inline string decoding
                val bs = byteArrayOf()
                var index = 24
                while (index >= 1) {
                    bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
                    index--
                }
                bs[0] = (159 xor bs[0].toInt()).toByte()
                StatsReporter.onEvent(String(bs, Charsets.UTF_8))
            }
        }
    }
}
