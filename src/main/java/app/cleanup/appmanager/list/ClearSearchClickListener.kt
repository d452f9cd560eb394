/*
 * Handles a tap on the search close control by animating the search input's width down over 400
 * ms, with WidthAnimatorListener applying each frame, and registering the steps that restore the
 * idle search bar as a listener on the same animator.
 */
package app.cleanup.appmanager.list

import android.animation.ValueAnimator
import android.view.View
import app.core.base.BaseApp
import app.core.bridge.call.CallBridge as ReflectionHelper
import cleanup.appmanager.go.AppManagerActivity

class ClearSearchClickListener(val owner: AppManagerActivity) :
  View.OnClickListener {
  /**
   * Widths convert dp to pixels and round to the nearest one, so density 2.0 gives 333*2+0.5 = 666
   * and 120*2+0.5 = 240 px.
   */
  override fun onClick(view: View) {
    // Shrinks the search input from 333dp to 120dp, then resets the search bar
    val anim =
      ValueAnimator
        .ofInt(
          (ReflectionHelper.getDisplayMetrics(
            byteArrayOf(), 14, BaseApp.baseAppComponent.context().resources
          ).density * 333f + 0.5f).toInt(),
          (ReflectionHelper.getDisplayMetrics(
            byteArrayOf(), 14, BaseApp.baseAppComponent.context().resources
          ).density * 120f + 0.5f).toInt()
        )
        .setDuration(400)
    anim.addUpdateListener(WidthAnimatorListener(owner))
    // Reset steps are wrapped in AliasName and registered on the animator instead of being run
    // inline.
    anim.addListener(
      AliasName {
        AppManagerActivity.getSearchInput(owner).clearFocus()
        AppManagerActivity.getSearchInput(owner).setText("")
        AppManagerActivity.getMiddleTextLayout(owner).visibility = View.VISIBLE
        AppManagerActivity.getSearchCloseButton(owner).visibility = View.GONE
        AppManagerActivity.getSearchButton(owner).visibility = View.VISIBLE
        // peekDecorView returns null when no decor view exists yet, so hideKeyboard can receive a
        // null token.
        owner.hideKeyboard(
          owner.window?.peekDecorView()?.windowToken
        )
      })
    anim.start()
  }
}
