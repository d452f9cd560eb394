/*
 * Hosts a news tab that starts the ad SDK on demand. initData reads the tab position and shows the
 * close button. If the SDK does not report itself initialized, initData launches work in
 * NewsTTViewModel that resolves an id for the current locale and passes it to initSdk.
 * initObserver hands SDK state changes to SdkStateObserver for the view's lifecycle.
 */
package app.news.fragment2

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.base.ApiViewModel
import app.news.fragment.NewsPageFragment as BaseBindingFragment
import app.storage.files.AppHolder
import app.ui.tabs.FragmentRegistry
import app.ui.tabs.FragmentTagHolder
import app.reader.news.main.R
import app.ad.cpu.SdkInitializer
import app.reader.news.main.databinding.NewsFragmentTtBinding
import support.text.StringDecoder as ByteDecoder
import oo00ooOo.o0000O.o0OOOoo

class NewsTTFragment : BaseBindingFragment() {

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 71)
            ByteDecoder.decode(byteArrayOf(), 129)
            o0OOOoo.oOoOO0(byteArrayOf(), 254)
        }
    }

    @JvmField var position = 0

    override fun getLayoutId(): Int {
        return R.layout.news_fragment_tt
    }

    override fun initData() {
        // Keeps the current value when there are no arguments or the key is absent.
        position = arguments?.getInt(o0OOOoo.oOoOO0(byteArrayOf(), 243), position) ?: position
        arguments?.getString(o0OOOoo.oOoOO0(byteArrayOf(), 144), "")

        // The cast requires the inflated layout to produce a NewsFragmentTtBinding.
        val binding2 = binding as NewsFragmentTtBinding
        binding2.closeButton.isVisible = true

        val viewModel = viewModel as NewsTTViewModel
        // A null state counts as not initialized, so the init path runs in that case too.
        if (SdkInitializer.initState.value != true) {
            viewModel.apply {
                launch {
                    val canon = FragmentRegistry.instance().current()?.locale
                    var appId: String? = null
                    // With a null or empty locale, the id stays null and only a log line is
                    // written; initSdk still runs, with a null id.
                    if (canon.isNullOrEmpty()) {
                        FragmentTagHolder.LOG.info(o0OOOoo.oOoOO0(byteArrayOf(), 62), o0OOOoo.oOoOO0(byteArrayOf(), 209))
                    } else {
                        appId = paramsLazy.value.fetch(canon)
                        newsId = appId
                    }
                    SdkInitializer.initSdk(AppHolder.context, appId)
                }
            }
        }
    }

    override fun initView() {

    }

    override fun initObserver() {
        SdkInitializer.initState.observe(viewLifecycleOwner, SdkStateObserver(this))
    }

    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(this).get(NewsTTViewModel::class.java)
    }
}
