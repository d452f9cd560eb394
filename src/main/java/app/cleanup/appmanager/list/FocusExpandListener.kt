/*
 * Starts an animation that widens the app manager's search box when the search input gains focus.
 * The start and end widths are converted from dp to pixels using the display density. Each
 * animated value goes to a WidthAnimationListener built on the same fragment. A second listener
 * then hides the middle text and search button and shows the close button. The fragment's views
 * are reached through AppManagerFragment.Companion accessors, so the fragment must have those
 * views in place before focus changes arrive.
 */
package app.cleanup.appmanager.list

import android.animation.ValueAnimator
import android.view.View
import app.base.di.AppComponentHolder
import app.core.bridge.call.CallBridge as ScreenMetrics
import java.util.Objects
import cleanup.appmanager.go.AppManagerFragment

class FocusExpandListener(private val host: AppManagerFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, z: Boolean) {
        // This runs on any focus change, but it acts only while the search input is focused. The z
        // flag is not read, so losing focus starts nothing.
        if (AppManagerFragment.Companion.getSearchInput(host).isFocused()) {
            val presenter = host
            Objects.requireNonNull<AppManagerFragment?>(presenter)
            // widen the search box from 120dp to 333dp
            val from: Int = (ScreenMetrics.getDisplayMetrics(
                byteArrayOf(),
                14,
                AppComponentHolder.baseAppComponent.context().getResources()
            )
                .density * 120.0f + 0.5f).toInt()
            // Both ends are computed as density times dp plus 0.5, then truncated. At density 2.0,
            // 120 gives 240 pixels and 333 gives 666 pixels.
            val to: Int = (ScreenMetrics.getDisplayMetrics(
                byteArrayOf(),
                14,
                AppComponentHolder.baseAppComponent.context().getResources()
            )
                .density * 333.0f + 0.5f).toInt()
            val animator = ValueAnimator.ofInt(from, to)
            animator.setDuration(400)
            animator.addUpdateListener(WidthAnimationListener(presenter))
            // The callback hides the middle text layout and the search button and shows the close
            // button. The middle text layout is asserted non-null with !!, so a null layout throws
            // here.
            animator.addListener(CallbackAnimatorListener {
                AppManagerFragment.Companion.getMiddleTextLayout(this@FocusExpandListener.host)!!
                    .setVisibility(View.GONE)
                AppManagerFragment.Companion.getSearchButton(this@FocusExpandListener.host)
                    .setVisibility(View.GONE)
                AppManagerFragment.Companion.getSearchCloseButton(this@FocusExpandListener.host)
                    .setVisibility(View.VISIBLE)
            })
            animator.start()
        }
    }
}
