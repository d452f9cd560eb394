/*
 * Embeds a child fragment from TabNavigator into this screen's container and then records an event
 * about it. initView asks the navigator for the fragment at index 0 and places it in
 * landing_content_news through FragmentHelper. Only after that does it build the event parameters,
 * one of which is the current scene key. The view model is scoped to the host activity, so this
 * fragment reads the same ScenesViewModel scene info as the other landing fragments.
 */
package app.scene.task.action

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.console.report.EventDispatcher
import app.scenes.R
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.storage.files.FragmentHelper
import support.text.StringDecoder as TextCipher
import app.ui.mvvm.base.BaseBindingFragment
import app.ui.mvvm.base.BaseViewModel
import app.ui.tabs.TabNavigator
import support.text.StringDecoder

class NewsFragment : BaseBindingFragment<NewsContentBinding, BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_news;
    }

    override fun getViewModel(): BaseViewModel {
        // Scoping to requireActivity() makes fragments of the same activity share one
        // ScenesViewModel, and it throws if the fragment is not attached yet.
        return ViewModelProvider(requireActivity(), SceneViewModelFactory())
            .get(ScenesViewModel::class.java)
    }

    override fun initView() {
        val fragment: Fragment? = TabNavigator.getInstance()
            .createFragment(0, StringDecoder.decode(byteArrayOf(), 151))
        // When the navigator returns null, nothing is shown and no event is dispatched.
        fragment?.let {
            FragmentHelper.showFragment(
                childFragmentManager,
                fragment,
                R.id.landing_content_news,
                TextCipher.decode(byteArrayOf(), 159)
            )
            // This cast holds because getViewModel always returns a ScenesViewModel.
            val sceneItem = (mModel as ScenesViewModel).requireSceneInfo().sceneItem()
            val params = hashMapOf(
                StringDecoder.decode(byteArrayOf(), 122) to TextCipher.decode(byteArrayOf(), 245),
                TextCipher.decode(byteArrayOf(), 173) to sceneItem.sceneKey,
                TextCipher.decode(byteArrayOf(), 40) to StringDecoder.decode(byteArrayOf(), 88)
            )
            // The event is sent only after showFragment has been called for the child fragment.
            EventDispatcher.dispatchEvent(
                TextCipher.decode(byteArrayOf(), 155),
                params
            )
        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
