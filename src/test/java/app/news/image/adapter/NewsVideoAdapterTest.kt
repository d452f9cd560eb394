/*
 * Binds one SessionInfo directly through NewsVideoAdapter's create and bind methods, without a
 * MultiTypeAdapter. It then checks the texts shown and the ViewSnapshot handed to the item's
 * consumer.
 */
package app.news.image.adapter

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.util.Consumer
import app.news.R
import app.sheet.model.SessionInfo
import app.sheet.model.ViewSnapshot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewsVideoAdapterTest {

    @Test
    fun aVideoRowShowsItsTextsAndHandsItsViewsToTheItemUnderItsChannel() {
        val context = RuntimeEnvironment.getApplication()
        // The channel key passed here is expected back as the snapshot's title.
        val adapter = NewsVideoAdapter("video-tab")
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context))
        var shown: ViewSnapshot? = null
        adapter.onBindViewHolder(holder, SessionInfo().apply {
            name = "Clip"
            value = "Agency"
            tags = listOf("http://127.0.0.1/clip.png")
            // The anonymous Consumer keeps the last snapshot so the test can read it after the
            // bind.
            snapshot = object : Consumer<ViewSnapshot> {
                override fun accept(value: ViewSnapshot) {
                    shown = value
                }
            }
        })

        assertEquals("Clip", holder.itemView.findViewById<TextView>(R.id.news_name).text.toString())
        assertEquals("Agency", holder.itemView.findViewById<TextView>(R.id.news_value).text.toString())
        assertEquals("video-tab", shown!!.title)
        // Three views are handed on, against five for the ad row.
        assertEquals(3, shown!!.leftViews.size)
    }
}
