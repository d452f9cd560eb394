/*
 * Fragment reached through the router path below that fills its toolbar from a route request
 * stored in the shared ServiceHolder and closes the hosting activity when the navigation icon is
 * tapped. If no request is stored, the toolbar is left untouched: no title and no navigation
 * handler are set.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.common.lib.ui.fragment.BaseViewBindingFragment
import app.base.common.lib.ui.service.ServiceHolder
import app.ext.core.data.param.store.getParam
import app.module.feature.web.databinding.WebToolbarBinding
import app.web.download.RouteLauncher
import support.text.StringDecoder as ByteUtil

@Route(path = "/pipe/sense/webToolbar")
internal class WebToolBarFragment : BaseViewBindingFragment<WebToolbarBinding>() {

    /**
     * Holds the request's group once it is read, and stays empty if no request is found.
     */
    var title: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Creates the shared holder on first use so that the lookup below has an instance to read.
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = ServiceHolder()
        }
        val arguments = ServiceHolder.instance!!
                .getParam<RouteLauncher.RouteRequest>(ByteUtil.decodeString(byteArrayOf(), 198))
        if (arguments == null) {
            return
        }
        title = arguments.group

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): WebToolbarBinding {
        return WebToolbarBinding.inflate(layoutInflater, container, false)

    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

}
