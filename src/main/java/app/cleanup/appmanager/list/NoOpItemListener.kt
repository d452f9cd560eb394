/*
 * Supplies an item-checked listener that ignores every event; applySelection installs it.
 */
package app.cleanup.appmanager.list

import app.cleanup.appmanager.AppManagerAdapter

class NoOpItemListener : AppManagerAdapter.OnItemCheckedListener {
    override fun onItemChecked(position: Int) {}
}
