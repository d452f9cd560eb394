/*
 * Checks what FloatCountdownView shows for a given time, with floatDefaultText set to "Collect"
 * through the attribute set. A time of 10 minutes shows the default text in white, a time of 0
 * shows the default text, and a time of 30 turns the text red.
 */
package com.vellafen.module.wifi.widget

import androidx.core.content.ContextCompat
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FloatCountdownViewTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new view, so no countdown started in one check carries into another.
     */
    private fun view() = FloatCountdownView(
        context,
        Robolectric.buildAttributeSet().addAttribute(R.attr.floatDefaultText, "Collect").build()
    )

    @Test
    fun aTimeOfTenMinutesOrMoreShowsTheDefaultTextInWhite() {
        val view = view()
        // 10 * 60 * 1000 is the boundary value itself, so exactly ten minutes already falls in the
        // white default case.
        view.startCountdown(10 * 60 * 1000)
        assertEquals("Collect", view.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.white), view.currentTextColor)
    }

    @Test
    fun anEndedTimeShowsTheDefaultTextAndARunningOneTurnsRed() {
        val ended = view()
        ended.startCountdown(0)
        assertEquals("Collect", ended.text.toString())

        val running = view()
        running.startCountdown(30)
        assertEquals(ContextCompat.getColor(context, R.color.red), running.currentTextColor)
    }
}
