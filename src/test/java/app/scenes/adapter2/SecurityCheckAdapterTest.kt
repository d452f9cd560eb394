/*
 * Registers SecurityCheckAdapter in a MultiTypeAdapter for TypedRecord rows and shows them in a
 * real RecyclerView that is measured and laid out, so its rows are bound. The test checks that a
 * row's binding holds its record and label, and that binding stores each row's adapter position in
 * the record's startOffset.
 */
package app.scenes.adapter2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.TypedRecord
import app.scenes.databinding.SecurityCheckBinding
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecurityCheckAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun eachStepShowsItsNameAndTakesItsRowAsItsStart() {
        val records = listOf(TypedRecord(-1, 1, "first", 0), TypedRecord(-1, 2, "second", 0))
        val list = MultiTypeAdapter().apply {
            register(TypedRecord::class, SecurityCheckAdapter())
            items = records
        }
        val parent = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = list
        }
        // The RecyclerView binds no rows until it has been measured and laid out, and
        // findViewHolderForAdapterPosition would then return null.
        parent.measure(
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        )
        parent.layout(0, 0, 300, 1000)
        val rows = records.indices.map { parent.findViewHolderForAdapterPosition(it)!! }

        val second = (rows[1] as SecurityCheckAdapter.SecurityCheckViewHolder).binding as SecurityCheckBinding
        assertSame(records[1], second.item)
        assertEquals("second", second.labelText.text.toString())
        // Both records are created with startOffset 0; after binding, each holds its own position,
        // 0 and 1.
        assertEquals(0, records[0].startOffset)
        assertEquals(1, records[1].startOffset)
    }
}
