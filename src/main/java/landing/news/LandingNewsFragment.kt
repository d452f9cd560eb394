/*
 * Shows a landing screen that fills two containers from the activity's current scene info, using
 * one landing style chosen when the fragment is built. The style is picked at random from the
 * SPEED, CLEAN and NEWS options that config and device state allow. If none apply, it falls back
 * to NORMAL. Both the toolbar's navigation button and the system back press call reportLanding,
 * then navigate to a routed path and finish the activity.
 */
package landing.news

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.console.report.EventDispatcher
import app.console.report.DeviceInfo
import app.framework.core.ui.theme.style.AppComponentHolder
import app.router.core.facade.launcher.RouteService
import support.text.StringDecoder as ByteStringDecoder
import app.ui.mvvm.base.BaseBindingFragment
import app.ui.scenes.R
import app.ui.scenes.databinding.LandingNewsBinding
import app.scenes.adloading.ScenesViewModel
import app.ui.scenes.landing.page.ScenesViewModelFactory
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import oo00ooOo.o0000O.o0OOOoo

class LandingNewsFragment : BaseBindingFragment<LandingNewsBinding, ScenesViewModel>() {

    /**
     * Fixed once per instance, so every later call in initView renders the same style.
     */
    private val landingStyle: ScenesLandingStyle
    init {
        // Example: if config has speed and clean and DeviceInfo.isStarted() is true, the list is
        // [SPEED, CLEAN] and one is picked at random; if all three checks fail, the list is empty,
        // randomOrNull returns null and NORMAL is used.
        landingStyle = mutableListOf<ScenesLandingStyle>().run {
            if (ScenesManager.config().hasSpeed()) {
                add(ScenesLandingStyle.SPEED)
            }
            if (ScenesManager.config().hasClean()) {
                add(ScenesLandingStyle.CLEAN)
            }
            if (!DeviceInfo.isStarted()) {
                add(ScenesLandingStyle.NEWS)
            }
            randomOrNull() ?: ScenesLandingStyle.NORMAL
        }
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 145)
        }

        @JvmStatic
        fun reportLanding(fragment: LandingNewsFragment) {
            val sceneInfo = fragment.mModel.requireSceneInfo()
            val introHead = sceneInfo.sceneInfo
            val params = HashMap<String, String>()
            var sceneNameString = ""
            // Joins each scene name with a trailing "+", so ids for A and B give "A+B+"; empty
            // sceneIds leaves the string empty.
            sceneInfo.sceneIds.forEach {
                sceneNameString += sceneInfo.getSceneName(it) + "+"
            }
            // Only style codes 201 and 202 add a code-specific entry, and only 201 carries the
            // joined scene names; other codes add none.
            when (sceneInfo.styleCode) {
                201 -> params[ByteStringDecoder.decode(byteArrayOf(), 201)] = sceneNameString
                202 -> params[o0OOOoo.oOoOO0(byteArrayOf(), 178)] = o0OOOoo.oOoOO0(byteArrayOf(), 10)
            }
            // The image URL and a fixed value are added for every style code before the event is
            // dispatched.
            params[ByteStringDecoder.decode(byteArrayOf(), 4)] = introHead.imageUrl
            params[ByteStringDecoder.decode(byteArrayOf(), 237)] = o0OOOoo.oOoOO0(byteArrayOf(), 166)
            EventDispatcher.dispatchEvent(ByteStringDecoder.decode(byteArrayOf(), 186), params)
        }
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_news

    /**
     * Scoping to requireActivity() shares one ScenesViewModel, and its scene info, with the
     * activity and its other fragments.
     */
    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get()

    override fun initView() {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(BackPressedCallback())
        mBinding.header.statusBarView.setBackgroundResource(AppComponentHolder.getBackground(requireContext()))
        with(mBinding.header.toolbar) {
            title = mModel.getTaskState().sceneKey
            // Reports before finishing, while mModel still holds the scene info that reportLanding
            // reads.
            setNavigationOnClickListener {
                reportLanding(this@LandingNewsFragment)
                RouteService.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 228)).navigation()
                requireActivity().finish()
            }
        }
        // Both containers get the same landingStyle; container1 goes through showWithCallback,
        // container2 through showLanding.
        mModel.requireSceneInfo().showWithCallback(
            requireActivity(),
            mBinding.container1,
            landingStyle)
        mModel.requireSceneInfo().showLanding(
            requireActivity(),
            mBinding.container2,
            landingStyle)
    }

    override fun initData() {
    }

    inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            reportLanding(this@LandingNewsFragment)
            RouteService.getInstance().build(o0OOOoo.oOoOO0(byteArrayOf(), 101)).navigation()
            requireActivity().finish()
        }
    }
}
