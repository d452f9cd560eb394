/*
 * Item-checked callback for the adapter whose body does nothing with the position.
 */
package app.cleanup.appmanager.list

import app.cleanup.appmanager.AppManagerAdapter

class EmptyItemCheckedListener : AppManagerAdapter.OnItemCheckedListener {
    override fun onItemChecked(pos: Int) {
    }
}
