/*
 * Opens HomeFragment in a set-up activity, waits for HomeViewModel to load its pages, and checks
 * the function grid's item types and their order. It then lays the grid out and taps one item, and
 * expects the home view model to clear the item's pending mark and stamp its updateTime.
 */
package app.wifi.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.ParcelableState
import app.ui.home.HomeViewModel
import app.ui.home.HomeViewModelFactory
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.vest.green33wifi.ui.HomeFragment
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeGridTest {

    /**
     * Polls the condition for up to 10 s, running the main looper and sleeping between tries so
     * that background loading can finish. The final assert fails with the given message on a
     * timeout.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    @Test
    fun homeShowsTheFunctionGridAndATapStampsTheItem() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // The fragment is put in the content view, so its views exist after commitNow.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()

        // The view model is the activity's instance; the wait relies on the fragment loading into
        // that same instance.
        val home = ViewModelProvider(activity, HomeViewModelFactory())[HomeViewModel::class.java]
        waitFor("the home items are loaded") { home.pagesLiveData.value != null }
        // One more looper run lets the loaded pages reach the grid's adapter.
        ShadowLooper.idleMainLooper()

        // The function grid shows the recent items (nine functions by default).
        val grid = activity.findViewById<RecyclerView>(R.id.home_menu_list)
        val items = (grid.adapter as MultiTypeAdapter).items
        assertEquals(listOf(14, 16, 17, 6, 1, 13, 2, 15, 10), items.map { (it as ParcelableState).type })

        grid.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        grid.layout(0, 0, 1080, 1920)
        // Position 7 holds type 15 in the list checked above.
        val tapped = items[7] as ParcelableState
        // An unused item has updateTime 0, so any later positive time comes from the tap.
        assertEquals(0L, tapped.updateTime)
        // The mark is set by hand so that clearing it can be seen.
        tapped.pending = true
        grid.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // The tap goes through the home list's click listener to the home view model: the item's pending mark
        // is cleared and it is stamped with the time of use.
        assertFalse(tapped.pending)
        assertTrue(tapped.updateTime > 0)
    }
}
