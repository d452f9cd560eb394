/*
 * Stores a checkbox toggle in the adapter's shared selections map, keyed by the title of the app
 * at this row, then recomputes the total.
 */
package app.cleanup.appmanager

import android.widget.CompoundButton
import kotlin.collections.elementAt

class CheckedChangeListener(private val owner: AppManagerAdapter, private val position: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.state.selections[owner.apps.elementAt(position).title] = isChecked
        owner.updateTotalSize()
    }
}
