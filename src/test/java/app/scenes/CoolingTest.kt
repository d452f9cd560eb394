/*
 * Checks the cool-down view model's countdown steps and the colouring done by PromoUiUtil.build.
 * The model is made through its factory, and its countdown starts somewhere in 24..48. Running its
 * three steps in order must lower the shown value at each step, and every step must report
 * success.
 */
package app.scenes

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import app.common.text.PromoUiUtil
import app.scenes.cooldown.CoolDownViewModel
import app.scenes.cooldown.CoolDownViewModelFactory
import app.scenes.cooldown.countdown
import app.scenes.cooldown.countdownOwner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoolingTest {

    @Test
    fun coolingEndsLowerThanItStartedByItsThreeSteps() {
        val model = CoolDownViewModelFactory().create(CoolDownViewModel::class.java)
        val start = model.countdown.value!!
        assertTrue(start in 24..48)

        val steps = model.countdownOwner().items
        assertEquals(3, steps.size)
        val shown = mutableListOf<Int>()
        runBlocking {
            for (step in steps) {
                assertTrue(step.action())
                shown.add(model.countdown.value!!)
            }
        }
        // 5 %, 10 %, 15 % below the start value, each step taken from the start value.
        assertEquals(listOf((start * 0.95f).toInt(), (start * 0.9f).toInt(), (start * 0.85f).toInt()), shown)
        assertTrue(shown.last() < start)
    }

    @Test
    fun aPromoLineColoursEachKeyItHoldsPastOneItLacks() {
        // Each key found in the text gets a ForegroundColorSpan where it starts: "3" at index 10
        // and "degrees" at 12. The missing "none" is skipped without stopping the keys after it.
        val line = PromoUiUtil.build("cooled by 3 degrees", arrayOf("none", "3", "degrees"), Color.RED)
        val marked = line.getSpans(0, line.length, ForegroundColorSpan::class.java).map { line.getSpanStart(it) }.sorted()
        assertEquals(listOf(10, 12), marked)
    }
}
