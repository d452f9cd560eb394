/*
 * Checks how AdStatusListener reacts to a sequence of ad statuses on a popup page. A fragment gets
 * its binding inflated by hand, so the listener, reaching it through ScenesOwner, can change the
 * ad container's visibility. A plain Continuation records each boolean the listener resumes it
 * with. Load success and null change nothing, show success hides the container, and close or error
 * each resume the step with true.
 */
package app.ad.gate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import app.base.core.common.fragment.binding.BaseBindingFragment
import app.scene.popup.module.res.databinding.NfFragmentScenesBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The popup scene's ad-status listener: a shown ad hides the page's ad box, a closed or failed ad ends the step. */
@RunWith(RobolectricTestRunner::class)
class AdStatusListenerTest {

    @Test
    fun shownHidesTheAdBoxAndCloseOrErrorEndsTheStep() {
        val page = object : BaseBindingFragment<NfFragmentScenesBinding>() {
            override fun initLayout() {}
            override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding =
                NfFragmentScenesBinding.inflate(inflater, group, false)
        }
        // The page is never added to an activity, so the binding is assigned here for the listener
        // to reach adContainer.
        page.binding = NfFragmentScenesBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false)
        val results = mutableListOf<Boolean>()
        // getOrThrow rethrows if the listener resumes the step with a failure, so a failed step
        // would fail the test instead of being recorded.
        val step = Continuation<Boolean>(EmptyCoroutineContext) { results += it.getOrThrow() }
        val listener = AdStatusListener<Any>(ScenesOwner(page), step)

        listener.accept(AdStatus.LOAD_SUCCESS)
        listener.accept(null)
        assertEquals(View.VISIBLE, page.binding.adContainer.visibility)
        assertEquals(emptyList<Boolean>(), results)

        listener.accept(AdStatus.SHOW_SUCCESS)
        assertEquals(View.GONE, page.binding.adContainer.visibility)

        listener.accept(AdStatus.CLOSE)
        assertEquals(listOf(true), results)
        // A second listener is built for ERROR, so each listener here is checked resuming the step
        // once.
        AdStatusListener<Any>(ScenesOwner(page), step).accept(AdStatus.ERROR)
        assertEquals(listOf(true, true), results)
    }
}
