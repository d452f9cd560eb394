package app.ads.display.base

import android.widget.FrameLayout

/** Shows ads around a web page; by default a page gets no ad in its bottom box. */
abstract class BaseAdDisplayAdapter {

    /** Shows an ad in the page's bottom box [bottomContainer]. */
    open fun showBottomBox(bottomContainer: FrameLayout) {}
}
