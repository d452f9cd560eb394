package app.cleanup.appmanager

import android.widget.CompoundButton
import oOoo0O0O.o00O0oOo.o0oO0O00_2

class CheckedChangeListener(private val owner: AppManagerAdapter, private val position: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.state.selections[o0oO0O00_2.ooO0oOo0(owner.apps, position).type] = isChecked
        owner.updateTotalSize()
    }
}
