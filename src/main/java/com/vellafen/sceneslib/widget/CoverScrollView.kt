/*
 * Extends NestedScrollView so that the height of the first child of its first child controls which
 * vertical gestures this view takes. onMeasure records that height. onInterceptTouchEvent compares
 * the touch y with the part of that area still on screen. isInterceptAllowed is shared by touch,
 * intercept and nested-scroll start, and resets scrollMode to DEFAULT while lastScrollY is more
 * than scrollThreshold short of that height. onScrollChanged keeps lastScrollY current and
 * forwards offsets to the listener, while onNestedScroll scrolls this view by a child's unconsumed
 * distance in DEFAULT mode.
 */
package com.vellafen.sceneslib.widget

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

class CoverScrollView : androidx.core.widget.NestedScrollView {
  /**
   * Measured height of the first child of the first child; stays 0 until onMeasure runs.
   */
  private var contentHeight: Int = 0
  /**
   * Vertical offset from the latest onScrollChanged, read by isInterceptAllowed.
   */
  private var lastScrollY: Int = 0

  companion object{
    @JvmField
    var TAG: String = javaClass.name
  }
  /**
   * Distance in pixels before contentHeight where the reset to DEFAULT stops; with contentHeight
   * 600, offsets below 400 reset the mode.
   */
  private val scrollThreshold = 200f
  private var scrollMode = ScrollMode.DEFAULT

  private var scrollEventListener: ui.permission.dialog.SizeChangedListener? = null

  constructor(context: Context) : super(context, null, 0)

  override fun onFinishInflate() {
    super.onFinishInflate()
  }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    val builder = StringBuilder()
    o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOOo(byteArrayOf(), 93, builder, l)
    Log.d(TAG, builder.append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 222)).append(t).toString())

    // Passes the horizontal and vertical offsets as the listener's two arguments.
    scrollEventListener?.onSizeChanged(l, t)
    lastScrollY = t
    val mode = ScrollMode.DEFAULT
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    Log.d(
      TAG,
      oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 100) + ev?.y + oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 135) + contentHeight + oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 104) + scrollY
    )

    var isIntercept = true
    // Height of the header content that is still visible above the scrolled area
    val bottomHeigth = contentHeight - scrollY
    val y = ev!!.y
    // Once scrolled past contentHeight none of that area is left on screen, so only the mode
    // decides.
    if (bottomHeigth <= 0) {
      isIntercept = scrollMode === ScrollMode.DEFAULT
    } else {
      // Touches inside the visible area defer to NestedScrollView's own logic when allowed;
      // otherwise isIntercept stays true.
      if (y < bottomHeigth) {
        if (isInterceptAllowed()) {
          isIntercept = super.onInterceptTouchEvent(ev)
        }
      } else {
        isIntercept = scrollMode === ScrollMode.DEFAULT
      }
    }

    return isIntercept
  }

  // Resets the mode to DEFAULT while the header is not scrolled near its end
  private fun isInterceptAllowed(): Boolean {


    // With contentHeight 600 and lastScrollY 350, 350 < 400, so the mode resets and true is
    // returned; at 450 the current mode decides.
    val isallow = if (lastScrollY < contentHeight - scrollThreshold) {
      scrollMode = ScrollMode.DEFAULT
      true
    } else {
      scrollMode === ScrollMode.DEFAULT
    }

    return isallow
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    // The short-circuit keeps the event from NestedScrollView when not allowed, returning false.
    return isInterceptAllowed() && super.onTouchEvent(ev)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Casts the first child to ViewGroup, so a first child that is not one would throw here.
    contentHeight = (getChildAt(0) as ViewGroup)
      .getChildAt(0).measuredHeight
  }

  override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
    // Only a request that is exactly the horizontal flag is refused; combined axes pass.
    if (nestedScrollAxes == ViewCompat.SCROLL_AXIS_HORIZONTAL) {
      return false
    }
    if (!isInterceptAllowed()) {
      return false
    }

    Log.d(
      TAG,
      o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 131) + super.onStartNestedScroll(
        child,
        target,
        nestedScrollAxes
      )
    )

    // Accepts whatever super returned, since that result only feeds the log.
    return true
  }

  override fun onNestedScroll(
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    type: Int,
    consummed: IntArray
  ) {
    val builder = StringBuilder()
    builder.append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 16))
    builder.append(scrollMode)
    builder.append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 210))
    builder.append(target)
    o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOOo(byteArrayOf(), 1, builder, dyConsumed)
    o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOOo(byteArrayOf(), 87, builder, dyUnconsumed)
    Log.d(
      TAG,
      builder.append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 90)).append(type).toString()
    )
    // Marks the child's leftover vertical distance as consumed and scrolls this view by it, so 30
    // px unconsumed scrolls 30 px further.
    if (scrollMode == ScrollMode.DEFAULT) {
      consummed[1] = dyUnconsumed
      scrollBy(dxUnconsumed, dyUnconsumed)
    }
  }

  fun setOnScrollEventListener(listener: ui.permission.dialog.SizeChangedListener) {
    this.scrollEventListener = listener
  }


}
