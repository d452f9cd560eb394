package app.cleanup.appmanager.list

import app.cleanup.R
import app.util.codec.ByteDecoder
import cleanup.appmanager.go.AppManagerActivity
import com.google.android.material.tabs.TabLayout
import common.text.StringDecoder

class TabSelectedListener(val owner: AppManagerActivity) :
  TabLayout.oO00OOo0 {
  override fun o0OOOoo(tab: TabLayout.o00O0oOo?) {
    when (owner.pagerAdapter?.getCurrentFragment()) {
      is AppUseFrequencyFragment -> {
        if (owner.popupWindow == null || owner.popupWindow?.isShowing == false) {
          AppManagerActivity.showPopup(
            owner,
            ByteDecoder.decode(byteArrayOf(), 13)
          )
        }
        AppManagerActivity.setTabView(owner, R.id.app_manager_pop_down, 0)
      }

      is AppManagerFragment -> {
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
        AppManagerActivity.setTabView(owner, R.id.app_manager_pop_down, 0)
      }

      is InstallTimeFragment -> {
        if (owner.popupWindow == null || owner.popupWindow?.isShowing == false) {
          AppManagerActivity.showPopup(
            owner,
            ByteDecoder.decode(byteArrayOf(), 86)
          )
        }
        AppManagerActivity.setTabView(owner, R.id.app_manager_pop_down, 1)
      }
    }
  }

  override fun ooOoooO0(tab: TabLayout.o00O0oOo?) {
    tab?.oO00OOo0?.let {
      owner.viewPager?.setCurrentItem(it)
      val viewModel = AppManagerActivity.getViewModel(owner)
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

  override fun ooOooo(tab: TabLayout.o00O0oOo?) {
  }
}
