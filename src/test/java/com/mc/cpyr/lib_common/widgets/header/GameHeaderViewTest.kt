/*
 * Builds a GameHeaderView in an activity and checks three things. Its bound layout sits under the
 * header itself, setMoney sets the money text, and a click on the withdraw button reaches the
 * listener given to setWithdrawClickListener.
 */
package com.mc.cpyr.lib_common.widgets.header

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameHeaderViewTest {

    @Test
    fun theHeaderBindsItsLayoutAndShowsTheMoneyAndButtons() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val header = GameHeaderView(activity)
        var withdrawn = false

        header.setMoney("8.88")
        header.setWithdrawClickListener { withdrawn = true }
        header.binding.withdraw.performClick()

        // The binding's root being a child of the header shows the layout was inflated into it and
        // not left detached.
        assertEquals(header, header.binding.root.parent)
        assertEquals("8.88", header.binding.money.text.toString())
        assertTrue(withdrawn)
    }
}
