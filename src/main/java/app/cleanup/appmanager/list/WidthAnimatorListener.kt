/*
 * Writes each frame's animated value into the search input's layout width and calls requestLayout
 * so the new width is applied. The value must be an Int, as produced by ValueAnimator.ofInt.
 */
package app.cleanup.appmanager.list

import android.animation.ValueAnimator
import android.view.ViewGroup
import cleanup.appmanager.go.AppManagerActivity

class WidthAnimatorListener(val owner: AppManagerActivity) :
  ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    val params: ViewGroup.LayoutParams = AppManagerActivity.getSearchInput(owner).layoutParams
    params.width = animation.animatedValue as Int
    AppManagerActivity.getSearchInput(owner).requestLayout()
  }
}
