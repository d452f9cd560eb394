/*
 * Shows how many entries the newest selection list holds. It turns the select-all button and the
 * host's selectionMode on only when that list's size equals the size of the host's items. It then
 * redraws the whole list.
 */
package media.clean.ui

import androidx.lifecycle.Observer
import media.clean.R
import app.util.format.message.LogFormatter as Formatter2
import oo00ooOo.o0000O.o0OOOoo

class ListChangeObserver<T>(private val host: CyleLorFragment) : Observer<T> {
    override fun onChanged(data: T) {
        data as List<*>

        host.binding.tvSelectCount.text = Formatter2.newBuilder(byteArrayOf(), 217, host.binding.tvSelectCount)
            .append(o0OOOoo.oOoOO0(byteArrayOf(), 98))
            .append(data.size)
            .append('个')
            .toString()

        // An empty selection never counts as all selected, and a null items never matches.
        if (data.isNotEmpty() && data.size == host.items?.size) {
            host.binding.btnSelectAll.setBackgroundResource(R.drawable.cleanup_box_select_all_selet)
            host.selectionMode = true
        } else {
            host.binding.btnSelectAll.setBackgroundResource(R.drawable.cleanup_box_select_all_nor)
            host.selectionMode = false
        }
        host.listAdapter().notifyDataSetChanged()
    }
}
