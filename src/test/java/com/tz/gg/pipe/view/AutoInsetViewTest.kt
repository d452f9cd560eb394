/*
 * Measures an AutoInsetView before and after window insets arrive. It shows that the view's height
 * comes from the first top system-window inset it receives, and that its width follows an exact
 * measure spec.
 */
package com.tz.gg.pipe.view

import android.graphics.Insets
import android.view.View.MeasureSpec
import android.view.WindowInsets
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AutoInsetViewTest {

    /**
     * Only the top edge gets an inset; the other three are 0.
     */
    private fun topInset(top: Int) =
        @Suppress("DEPRECATION")
        WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build()

    private fun AutoInsetView.measuredHeightAt(width: Int): Int {
        // The height spec is UNSPECIFIED so the view's own choice shows through, and the width
        // spec is EXACTLY so the width must match.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(width, measuredWidth)
        return measuredHeight
    }

    @Test
    fun theViewIsAsHighAsTheFirstTopInsetItIsGiven() {
        val view = AutoInsetView(RuntimeEnvironment.getApplication())
        assertEquals(0, view.measuredHeightAt(100))

        view.onApplyWindowInsets(topInset(48))
        assertEquals(48, view.measuredHeightAt(100))

        // Once a top inset is taken, later ones are not.
        view.onApplyWindowInsets(topInset(96))
        assertEquals(48, view.measuredHeightAt(100))
    }
}
