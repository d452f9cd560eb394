/*
 * Connects AppManagerActivity's tabs to its pager and popups. Selecting a tab moves the view pager
 * to that position, clears the view model's sort options and sets the tab's default one.
 * Reselecting shows a popup for the current page only when no popup exists or the existing one is
 * hidden, then sets the tab icon to the pop-down drawable.
 */
package app.cleanup.appmanager.list

import app.cleanup.R
import support.text.StringDecoder as ByteDecoder
import cleanup.appmanager.go.AppManagerActivity
import com.google.android.material.tabs.TabLayout
import support.text.StringDecoder

class TabSelectedListener(val owner: AppManagerActivity) :
  TabLayout.OnTabSelectedListener {
  override fun onTabReselected(tab: TabLayout.Tab?) {
    when (owner.pagerAdapter?.getCurrentFragment()) {
      is AppUseFrequencyFragment -> {
        if (owner.popupWindow == null || owner.popupWindow?.isShowing == false) {
          AppManagerActivity.showPopup(
            owner,
            ByteDecoder.decode(byteArrayOf(), 13)
          )
        }
        AppManagerActivity.setTabView(owner, R.drawable.app_manager_pop_down, 0)
      }

      is AppManagerFragment -> {
        // Written as nested ifs, but this is the same condition as the other branches: null or not
        // showing both reach showPopup.
        if (owner.popupWindow != null) {
          if (owner.popupWindow?.isShowing == false) {
            AppManagerActivity.showPopup(
              owner,
              StringDecoder.decode(byteArrayOf(), 203)
            )
          }
        } else {
          AppManagerActivity.showPopup(
            owner,
            StringDecoder.decode(byteArrayOf(), 203)
          )
        }
        AppManagerActivity.setTabView(owner, R.drawable.app_manager_pop_down, 0)
      }

      is InstallTimeFragment -> {
        if (owner.popupWindow == null || owner.popupWindow?.isShowing == false) {
          AppManagerActivity.showPopup(
            owner,
            ByteDecoder.decode(byteArrayOf(), 86)
          )
        }
        // The index passed to setTabView is 1 here and 0 in the other two branches.
        AppManagerActivity.setTabView(owner, R.drawable.app_manager_pop_down, 1)
      }
    }
  }

  override fun onTabSelected(tab: TabLayout.Tab?) {
    tab?.position?.let {
      owner.viewPager?.setCurrentItem(it)
      val viewModel = AppManagerActivity.getViewModel(owner)
      // Clearing first leaves only the new tab's option set: tab 0 gets option 3, tab 1 gets
      // option 5, and any other position leaves none.
      viewModel.sortOptions.value?.clear()
      when (it) {
        0 -> {
          viewModel.setSortOption(3, true)
        }

        1 -> {
          viewModel.setSortOption(5, true)
        }
      }
    }
  }

  override fun onTabUnselected(tab: TabLayout.Tab?) {
  }
}
