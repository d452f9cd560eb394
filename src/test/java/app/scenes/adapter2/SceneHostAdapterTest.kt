/*
 * Binds single rows of SceneHostAdapter by calling onCreateViewHolder and onBindViewHolder
 * directly, then reads the ItemHostDelayBinding views to check what a host row shows. A row keeps
 * its progress visible until delays are enabled. Once they are, it shows the delay value and a
 * status colour chosen by range, and failed or unreachable hosts appear in red. A last test checks
 * how PrioritizedItem compares hosts whose delay is negative.
 */
package app.scenes.adapter2

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.config.model2.PrioritizedItem
import app.scenes.R
import app.scenes.databinding.ItemHostDelayBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SceneHostAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each call creates a fresh holder, so rows bound in one test never share views.
     */
    private fun bind(adapter: SceneHostAdapter, item: PrioritizedItem): ItemHostDelayBinding {
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context))
        adapter.onBindViewHolder(holder, item)
        return (holder as SceneHostAdapter.HostViewHolder).binding as ItemHostDelayBinding
    }

    /**
     * Builds a host with the given delay and weight 2, which these tests treat as measured; weight
     * 3 is shown as unreachable, and weight 1 as still being tested.
     */
    private fun measured(delay: Int) = PrioritizedItem(0, "host", "", delay).apply { weight = 2 }

    private fun color(id: Int) = ContextCompat.getColor(context, id)

    @Test
    fun aHostShowsItsProgressUntilDelaysAreShown() {
        // delayEnabled is left unset, so the status is INVISIBLE (it keeps its space) while the
        // progress stays shown.
        val row = bind(SceneHostAdapter(), measured(20))
        assertEquals("host", row.title.text.toString())
        assertEquals(View.VISIBLE, row.progress.visibility)
        assertEquals(View.INVISIBLE, row.delayStatus.visibility)
    }

    @Test
    fun aMeasuredDelayIsShownInTheColourOfItsRange() {
        val adapter = SceneHostAdapter().apply { delayEnabled = true }
        // Both ends of each range are listed, for example 30 and 31 on either side of the first
        // bound, so moving any bound fails exactly one of these pairs.
        val ranges = mapOf(
            0 to R.color.green_15b464, 30 to R.color.green_15b464,
            31 to R.color.green_60c48b, 50 to R.color.green_60c48b,
            51 to R.color.green_7acc9c, 100 to R.color.green_7acc9c,
            101 to R.color.red_f59285, 200 to R.color.red_f59285,
            201 to R.color.red_f47f6f, 500 to R.color.red_f47f6f,
            501 to R.color.textRed
        )
        for ((delay, colour) in ranges) {
            val row = bind(adapter, measured(delay))
            assertEquals("delay $delay", color(colour), row.delayStatus.currentTextColor)
            assertEquals(View.VISIBLE, row.delayStatus.visibility)
            assertEquals(View.GONE, row.progress.visibility)
            // In these measured rows, the number is shown in the primary text colour, and only the
            // status text carries the range colour.
            assertEquals(delay.toString(), row.delayValue.text.toString())
            assertEquals(color(R.color.primaryTextColor), row.delayValue.currentTextColor)
        }
    }

    @Test
    fun aFailedOrUnreachableHostIsShownInRed() {
        val adapter = SceneHostAdapter().apply { delayEnabled = true }
        val failed = bind(adapter, measured(-1))
        // This host has an ordinary delay of 40, but with weight 3 it is still shown in red like a
        // failed host.
        val unreachable = bind(adapter, PrioritizedItem(0, "host", "", 40).apply { weight = 3 })
        for (row in listOf(failed, unreachable)) {
            assertEquals(View.GONE, row.progress.visibility)
            assertEquals(View.VISIBLE, row.delayValue.visibility)
            assertEquals(color(R.color.textRed), row.delayValue.currentTextColor)
        }
        assertEquals(color(R.color.textRed), failed.delayStatus.currentTextColor)
        // A host still being tested (weight 1) keeps its progress shown.
        assertEquals(View.VISIBLE, bind(adapter, PrioritizedItem(0, "host", "", 40)).progress.visibility)
    }

    // Hosts that failed (-1 and below) sort last and as equals, whichever is compared first.
    @Test
    fun failedHostsSortLastAsEquals() {
        assertEquals(0, measured(-1).compareTo(measured(-2)))
        assertEquals(0, measured(-2).compareTo(measured(-1)))
        // sorted is stable, so -2 and -1 compare equal, sort after 30 and keep their input order:
        // [-2, 30, -1] becomes [30, -2, -1].
        assertEquals(listOf(30, -2, -1), listOf(-2, 30, -1).map(::measured).sorted().map { it.priority })
    }
}
