/*
 * Shows a routed web page in a WebView whose settings and state live in an activity-scoped
 * WebViewController. When the activity is created, the fragment reads a RouteRequest from the
 * shared RouteParamHolder, optionally gets a WebViewListener from an interrupt service found
 * through ARouter, configures the WebView and loads the requested URL. Back presses first walk the
 * WebView history and only then ask the host activity to leave the page. The WebView is stopped
 * and destroyed when the view is torn down.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.frame.core.ui.base.BaseViewBindingFragment
import com.app.frame.core.ui.base.OnBackHandler
import com.app.frame.core.ui.route.RouteParamHolder
import com.app.frame.core.util.log.Logger
import com.feature.pipe.lib.databinding.WebBinding
import app.web.download.WebViewController
import app.web.download.WebViewListener
import app.web.download.RouteRequest
import support.text.StringDecoder as ByteDecoder
import com.toolkit.data.store.key.access.Lookup
import kotlinx.coroutines.launch
import support.text.StringDecoder as TextDecoder

@Route(path = "/pipe/sense/web")
class WebFragment : BaseViewBindingFragment<WebBinding>() {

    private var url = ""
    private var title = ""
    private var targetUrl = TextDecoder.decode(ByteArray(0), 126)
    private var isRedirect = false
    private var interruptServer: WebViewInterruptServer? = null

    /**
     * Starts enabled; once disabled it stays off, so later back presses fall through to the
     * dispatcher's other handlers.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val webView: WebView? = binding.webView
            val handled = if (webView != null && webView.canGoBack()) {
                webView.goBack()
                true
            } else {
                false
            }
            // No web history left: stop intercepting and let the host activity leave the page
            if (!handled) {
                isEnabled = false
                Logger.log(ByteDecoder.decode(ByteArray(0), 226))

                (activity as? OnBackHandler)?.run {
                    lifecycleScope.launch {
                        exitPage()
                    }
                }
            }
        }
    }

    /**
     * Scoped to the activity, so every fragment of the same activity gets the same controller;
     * NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(WebViewController::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 解析特殊路由,可以自定义实例
        if (RouteParamHolder.instance == null) {
            RouteParamHolder.instance = RouteParamHolder(null)
        }
        val holder = RouteParamHolder.instance!!
        val routeRequest = Lookup.find(
            holder,
            TextDecoder.decode(ByteArray(0), 144)
        ) as RouteRequest? ?: return
        url = routeRequest.path
        title = routeRequest.label
        targetUrl = routeRequest.tag
        isRedirect = routeRequest.enabled
        ARouter.getInstance().build(
            ByteDecoder.decode(ByteArray(0), 215)
        ).navigation().let { instance ->
            (instance as? WebViewInterruptServer)?.let { interruptServer = it }
        }
        binding.setViewModel(viewModel)
        if (targetUrl.isNullOrEmpty()) {
            targetUrl = ByteDecoder.decode(ByteArray(0), 139)
        }
        // The listener must exist before setupWebView so the controller can be given it, and
        // onInit runs only after setup.
        val callback: WebViewListener? = interruptServer?.resolveInterrupt(targetUrl)
        viewModel.setupWebView(binding.webView, title, callback, isRedirect)
        callback?.onInit(requireActivity(), requireActivity(), binding.webView)
        viewModel.setUrl(url)
        binding.refreshButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reloads whatever URL the controller stored through setUrl, not the current page.
                viewModel.loadStoredUrl(binding.webView)
            }
        })
        binding.webView.loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 清除WebView
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (_: Exception) {
        }
    }

    override fun onFirstCreated(savedInstanceState: Bundle?) {
        super.onFirstCreated(savedInstanceState)
        // Tying the callback to this fragment's lifecycle means it is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return WebBinding.inflate(
            inflater,
            container, false
        )
    }

}
