/*
 * Checks that SwipeRefreshLoadingStateLayout creates its empty and error views when it is
 * constructed. Taps on those views must reach the matching OnReloadingListener method, and
 * starting a refresh must hide both. The listener records names so the order of the two calls can
 * be asserted.
 */
package com.tz.gg.pipe.view.loadingstate

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import z.hol.loadingstate.LoadingStateLayout

@RunWith(RobolectricTestRunner::class)
class SwipeRefreshLoadingStateLayoutTest {

    @Test
    fun tapsOnTheEmptyAndErrorViewsAskForTheirReloadAndRefreshingHidesThem() {
        // A null AttributeSet builds the layout as code would, with no XML attributes.
        val layout = SwipeRefreshLoadingStateLayout(RuntimeEnvironment.getApplication(), null)
        assertNotNull(layout.emptyView.textView)
        assertNotNull(layout.errorView.imageView)
        val asked = mutableListOf<String>()
        layout.onReloadingListener = object : LoadingStateLayout.OnReloadingListener {
            override fun onReloadEmpty() {
                asked += "empty"
            }

            override fun onReloadError() {
                asked += "error"
            }
        }
        layout.errorView.view.performClick()
        layout.emptyView.view.performClick()
        assertEquals(listOf("error", "empty"), asked)

        // The error view is made visible first, so the GONE check shows that refreshing hid it
        // rather than that it was already hidden.
        layout.errorView.view.visibility = View.VISIBLE
        layout.isRefreshing = true
        assertEquals(View.GONE, layout.errorView.view.visibility)
        assertEquals(View.GONE, layout.emptyView.view.visibility)
    }
}
