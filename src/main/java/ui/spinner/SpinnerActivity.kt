/*
 * Shows a spinner filled with five fixed labels. onCreate builds the list, wraps it in an
 * ArrayAdapter with separate closed and drop-down item layouts, and attaches three listeners.
 * Selection callbacks do nothing, a touch hides the spinner, and any focus change shows it again.
 */
package ui.spinner

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.common.res.ids.LayoutIds
import app.common.res.ids.ViewIds
import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder as ByteUtil

class SpinnerActivity : Activity() {
    @JvmField
    var adapter: ArrayAdapter<String>? = null
    @JvmField
    var spinner: Spinner? = null

    /**
     * Backing list for the adapter; it is filled before the adapter is built, so the spinner shows
     * all five entries without a change notification.
     */
    @JvmField
    val items: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.cleanup_app_manager_spiner)

        items.add(ByteDecoder.decode(byteArrayOf(),0xF0))
        items.add(ByteDecoder.decode(byteArrayOf(),0xB6))
        items.add(ByteUtil.decode(byteArrayOf(),0xBE))
        items.add(ByteDecoder.decode(byteArrayOf(),0xED))
        items.add(ByteUtil.decode(byteArrayOf(),0xC3))

        spinner = findViewById(ViewIds.spinner1)
        adapter = ArrayAdapter(this, LayoutIds.simple_spinner_item, items)
        adapter!!.setDropDownViewResource(LayoutIds.simple_spinner_dropdown_item)
        spinner!!.adapter = adapter
        spinner!!.onItemSelectedListener = SpinnerItemSelectedListener()

        // Returning false from TouchHideListener leaves the touch unconsumed, so the spinner still
        // handles it while becoming invisible.
        spinner!!.setOnTouchListener(TouchHideListener)
        spinner!!.onFocusChangeListener = FocusVisibilityListener
    }

    class SpinnerItemSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Holds no state, so one shared instance serves every view it is attached to.
     */
    object TouchHideListener : View.OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent?): Boolean {
            view.visibility = View.INVISIBLE
            return false
        }
    }

    object FocusVisibilityListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            // hasFocus is ignored, so both gaining and losing focus make the view visible again.
            view.visibility = View.VISIBLE
        }
    }
}
