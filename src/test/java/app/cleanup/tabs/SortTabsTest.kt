package app.cleanup.tabs

import android.view.View
import app.ui.tabs.model.TabConfig
import app.ui.tabs.util.TabFactory
import app.widget.SortItemClickListener
import com.vellafen.module.widget.SortPopWindow
import com.vellafen.module.widget.TxTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SortTabsTest {

    @Test
    fun choosingASortTabMarksOnlyItAndRunsItsAction() {
        val chosen = mutableListOf<String>()
        // The page's default pair: the first tab starts as the chosen one, each runs its own action.
        val defaults = TabFactory().buildTabs({ chosen.add("first") }, { chosen.add("second") })
        assertEquals(listOf(true, false), defaults.map { it.enabled })
        defaults[1].value.invoke()
        assertEquals(listOf("second"), chosen)

        // (The default tabs' names are hidden strings; named tabs show the choice rule.)
        chosen.clear()
        val tabs = listOf(
            TabConfig("by size", true) { chosen.add("size") },
            TabConfig("by time", false) { chosen.add("time") }
        )
        val tab: TxTab = TabFactory().createTabLayout("sort", tabs)
        assertEquals(tabs, tab.tab!!.items)

        val popup = SortPopWindow(tab.context)
        popup.adapter.setData(tabs)
        SortItemClickListener(popup).onItemClick(View(tab.context), 1, tabs[1])

        assertEquals(listOf("time"), chosen)
        assertEquals("by time", popup.title)
        assertEquals(listOf(false, true), tabs.map { it.enabled })
    }
}
