/*
 * A routed fragment that shows a toolbar and hosts a second, router-built fragment inside its own
 * container. Once the activity is created, it injects its route arguments and sets the toolbar
 * title. It then wires the navigation icon to the hosting page. Finally it builds the inner
 * fragment, passing webUrl and extJs as string extras, and adds it through a child-fragment
 * transaction.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import core.app.web.view.databinding.LayoutWebEmbedBinding
import core.router.api.launch.impl.ArouterService
import support.text.StringDecoder as TextDecoder
import core.ui.frame.base.common.page.BaseViewBindingFragment
import core.ui.frame.base.common.page.PageHost
import androidx.fragment.app.Fragment
import support.fragment.transaction.FragmentCommitter
import support.text.StringDecoder

/**
 * 嵌入式WEB展示器
 */
@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment: BaseViewBindingFragment<LayoutWebEmbedBinding>() {
    @Autowired(name = "title", required = false) @JvmField var title: String? = ""
    @Autowired(name = "webUrl") @JvmField var webUrl: String? = ""
    @Autowired(name = "extJs", required = false) @JvmField var extJs: String? = ""

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): LayoutWebEmbedBinding {
        return LayoutWebEmbedBinding.inflate(inflater, group, false)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Injection must run before title, webUrl and extJs are read below; otherwise those fields
        // still hold their empty-string defaults.
        ArouterService.getInstance().inject(this)

        val toolbar = binding.toolbar
        toolbar.title = title
        //set the toolbar for the user to get back
        toolbar.setNavigationOnClickListener { view: View? ->
            val pageHost: PageHost? = activity as? PageHost
            // The safe cast means that, when the activity is not a PageHost, tapping the
            // navigation icon does nothing.
            pageHost?.onNavigateBack()
        }

        //load the web content
        val webFragment: Fragment = ArouterService.getInstance()
            .build(TextDecoder.decode(byteArrayOf(), 9))
            .withString(TextDecoder.decode(byteArrayOf(), 76), webUrl)
            .withString(StringDecoder.decode(byteArrayOf(), 118), extJs)
            .navigation() as Fragment

        // The child manager ties the inner fragment to this fragment's lifecycle rather than to
        // the activity's.
        val fm = childFragmentManager
        val committer = FragmentCommitter(fm)
        // The inner fragment is placed into the container view from this fragment's binding, under
        // a decoded tag.
        committer.add(binding.container.id, webFragment, TextDecoder.decode(byteArrayOf(), 175), 1)
        committer.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
