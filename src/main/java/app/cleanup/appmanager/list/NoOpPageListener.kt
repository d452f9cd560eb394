/*
 * Satisfies OnItemCheckedListener while ignoring every checked-item position it receives.
 */
package app.cleanup.appmanager.list

import app.cleanup.appmanager.AppManagerAdapter

class NoOpPageListener : AppManagerAdapter.OnItemCheckedListener {
  override fun onItemChecked(position: Int) {}
}
