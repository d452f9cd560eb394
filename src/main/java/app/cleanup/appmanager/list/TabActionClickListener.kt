/*
 * On click, records a tracking event, then asks one of the view model's adapters to open settings
 * for the selected app. Index 1 is used for AppUseFrequencyFragment, 2 for AppManagerFragment, and
 * 3 for any other page, including a null adapter or page.
 */
package app.cleanup.appmanager.list

import android.view.View
import app.tracking.EventTracker
import support.text.StringDecoder as ByteDecoder
import cleanup.appmanager.go.AppManagerActivity

class TabActionClickListener(val host: AppManagerActivity) :
  View.OnClickListener {
  override fun onClick(view: View) {
    val event = ByteDecoder.decode(byteArrayOf(), 162)
    EventTracker.trackView(event)
    val current = host.pagerAdapter?.getCurrentFragment()
    when (current) {
      is AppUseFrequencyFragment -> {
        AppManagerActivity.getViewModel(host).adapters[1]?.openSelectedAppSettings()
      }

      is AppManagerFragment -> {
        AppManagerActivity.getViewModel(host).adapters[2]?.openSelectedAppSettings()
      }

      else -> {
        AppManagerActivity.getViewModel(host).adapters[3]?.openSelectedAppSettings()
      }
    }
  }
}
