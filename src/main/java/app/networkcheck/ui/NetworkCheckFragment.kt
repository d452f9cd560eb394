/*
 * Shows a network-check header whose count label follows the items list of a
 * NetworkCheckViewModel, plus an underlined link text. initObserver rewrites the label each time
 * that list emits, and initView sets the link's text and click action, which calls
 * navigateToRouteWithExtraCallback with an AdController built from this fragment.
 */
package app.networkcheck.ui

import android.graphics.Paint
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.network.check.navigateToRouteWithExtraCallback
import com.app.network.check.setDebouncedClickAction
import com.app.sceneslib.R
import com.app.sceneslib.databinding.ScenesFragmentLandingHeaderNetworkCheckBinding
import app.ui.mvvm.base.PageBindingFragment as BaseBindingFragment
import com.app.ui.mvvm.base.BaseViewModel

class NetworkCheckFragment : BaseBindingFragment() {
    override val layoutId: Int
        get() = R.layout.scenes_fragment_landing_header_network_check

    override fun getViewModel(): BaseViewModel {
        // Scoping to requireActivity() gives every fragment of the same activity one shared
        // NetworkCheckViewModel instance, and requireActivity() throws if the fragment is not
        // attached.
        return ViewModelProvider(requireActivity(), NetworkCheckViewModelFactory())[NetworkCheckViewModel::class.java]
    }

    override fun initObserver() {
        super.initObserver()
        (mModel as NetworkCheckViewModel).items.observe(
            viewLifecycleOwner,
            Observer { items ->
                val countText = (mBinding as ScenesFragmentLandingHeaderNetworkCheckBinding).countText
                // Rebuilt on every emission, with the list size placed between the other appended
                // pieces; for example, three items give 3, and a null list falls back to
                // DEFAULT_VALUE.
                countText.text =
                    o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oooooO0O(byteArrayOf(), 114, countText)
                        .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 220))
                        .append((items?.size ?: DEFAULT_VALUE))
                        .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 93)).toString()
            }
        )
    }

    override fun initData() {

    }

    override fun initView() {
        (mBinding as ScenesFragmentLandingHeaderNetworkCheckBinding).linkText.text =
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 41)
        (mBinding as ScenesFragmentLandingHeaderNetworkCheckBinding).linkText.getPaint().flags = Paint.UNDERLINE_TEXT_FLAG
        (mBinding as ScenesFragmentLandingHeaderNetworkCheckBinding).linkText.setDebouncedClickAction { view ->
            requireContext().navigateToRouteWithExtraCallback(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 53),
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 249),
                AdController(this@NetworkCheckFragment)
            )
        }
    }

    companion object {
        /**
         * Count shown when the observed list is null.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
