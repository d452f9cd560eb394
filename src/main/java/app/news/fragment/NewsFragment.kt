/*
 * Hosts a container view whose position and title are read from its arguments. It uses an
 * activity-scoped NewsViewModel and watches FragmentRegistry's owner through a
 * FragmentSwitchObserver. When its view is destroyed, it removes any pendingFragment child. The
 * companion's create returns a NewsMultiFragment with no arguments set.
 */
package app.news.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ApiViewModel
import app.news.fragment.NewsPageFragment as BaseFragment
import app.logging2.Logger
import app.ui.tabs.FragmentRegistry
import app.storage.files.PathConfig
import app.news.R
import app.news.databinding.NewsFragmentContainerBinding
import support.text.StringDecoder
import oo00ooOo.o0000O.o0OOOoo

class NewsFragment : BaseFragment() {

    @JvmField var position: Int = 0
    @JvmField var title: String = ""
    @JvmField var pendingFragment: Fragment? = null

    override fun getLayoutId(): Int = R.layout.news_fragment_container

    override fun initData() {
        // If the arguments or the key are missing, position stays 0 and title falls back to an
        // empty string.
        position = arguments?.getInt(o0OOOoo.oOoOO0(byteArrayOf(), 174), 0) ?: 0
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 115), "") ?: ""
    }

    override fun initObserver() {
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not keep a stale observer.
        FragmentRegistry.instance.owner.observe(viewLifecycleOwner, FragmentSwitchObserver(this))
    }

    override fun initView() {
        val cin = getBinding() as NewsFragmentContainerBinding
        cin.containerView.setVisibility(View.VISIBLE)
    }

    override fun createViewModel(): ApiViewModel {
        // Scoping to requireActivity lets other fragments in the same activity get this same
        // NewsViewModel instance.
        return ViewModelProvider(requireActivity()).get(NewsViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeChildFragment()
    }

    fun removeChildFragment() {
        val frag = pendingFragment
        if (frag != null) {
            val committer = this.childFragmentManager.beginTransaction()
            Logger.info(
                PathConfig.instance,
                StringDecoder.decode(byteArrayOf(), 5),
                o0OOOoo.oOoOO0(byteArrayOf(), 161) + frag
            )
            // A fragment that was never added or was already removed is skipped. The reference is
            // still cleared below, so later calls do nothing.
            if (frag.isAdded) {
                committer.remove(frag)
                committer.commitAllowingStateLoss() // the child manager is stopped by now: a plain commit throws
            }
            pendingFragment = null
        }
    }

    companion object {
        /** The channel tabs page shown at the second tab position (arguments by hidden keys: none put). */
        fun create(title: String?): Fragment = app.news.list.action.NewsMultiFragment()
        // Decoded when the class loads; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 1)
            StringDecoder.decode(byteArrayOf(), 50)
            StringDecoder.decode(byteArrayOf(), 8)
        }
    }
}
