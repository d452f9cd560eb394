/*
 * Robolectric tests of the guide's click handling and of its auto-scaling text view. The first
 * test wraps a ShowGuideAction in ShowFirstGuideAction and hands it to GuideClickListener. A click
 * must then reach the anchor view's own listener and send exactly one report through
 * EventDispatcher whose parameters include the anchor number. The second test lays the text view
 * out at a wide and a narrow width and compares its text size.
 */
package app.guide

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.console.report.EventDispatcher
import app.deeplink2.LinkCallback
import app.guide.scale.click.GuideClickListener
import app.guide.scale.click.GuideController
import app.guide.scale.click.ShowFirstGuideAction
import app.guide.scale.click.ShowGuideAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideClickTest {

    @Test
    fun aClickOnTheGuidesTargetClicksTheAnchorAndReportsTheAnchorShown() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        var anchorClicks = 0
        val anchor = View(activity).apply { setOnClickListener { anchorClicks++ } }
        activity.setContentView(anchor)

        val reported = mutableListOf<Map<String, String>>()
        // This listener collects the params of each report sent through EventDispatcher, so the
        // assert can read them.
        EventDispatcher.addListener(object : LinkCallback {
            override fun onNavigate(url: String) {}
            override fun onNavigateWithParams(url: String, params: Map<String, String>) {
                reported.add(params)
            }
        })
        val host = GuideController()
        // showAnchor is 2 so that "2" can be looked for among the reported parameter values.
        host.dazibaoGuide.showAnchor = 2
        val guide = ShowFirstGuideAction(ShowGuideAction(host, anchor, activity))

        GuideClickListener(guide).onClick(anchor)

        assertEquals(1, anchorClicks)
        // single() also fails if no report, or more than one, arrived.
        assertTrue(reported.single().values.contains("2"))
    }

    @Test
    fun theGuidesAutoScaleTextKeepsItsSizeWhereItFitsAndShrinksWhereItDoesNot() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fits = com.mc.cpyr.guide.view.AutoScaleTextView(activity).apply { text = "abc" }
        val size = fits.textSize
        // At 10,000 px wide "abc" fits, so the size must stay exactly at its starting value.
        fits.layout(0, 0, 10_000, 50)
        assertEquals(size, fits.textSize, 0f)

        val wide = com.mc.cpyr.guide.view.AutoScaleTextView(activity).apply { text = "a text far wider than its view" }
        // At 20 px wide the long text cannot fit at the starting size, so the size must drop below
        // it.
        wide.layout(0, 0, 20, 50)
        assertTrue(wide.textSize < size)
    }
}
