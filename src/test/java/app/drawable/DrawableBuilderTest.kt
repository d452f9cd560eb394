package app.drawable

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DrawableBuilderTest {

    // A left-to-right gradient given only its start and end colours blends from one straight to the other.
    @Test
    fun aGradientWithoutACenterColourRunsFromStartToEnd() {
        val view = View(RuntimeEnvironment.getApplication())
        val drawable = createBackgroundDrawable(
            view, IntHolder(0), 0f, 0f, 0f, 0f, 0f, 0, 0, 0f, 0f, 0f,
            6, GradientDrawable.LINEAR_GRADIENT, Color.RED, 0, Color.BLUE, 0f, 0f, 0f
        ) as GradientDrawable
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), drawable.colors)
    }
}
