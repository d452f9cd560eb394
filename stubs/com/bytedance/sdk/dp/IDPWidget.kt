// Stand-in for the ByteDance content SDK's widgets (com.bytedance.sdk.dp, not served): called members only.
// A widget's page has no content to show: an empty fragment whose refresh finishes with nothing.
package com.bytedance.sdk.dp

import androidx.fragment.app.Fragment

class IDPWidget(private val params: DPWidgetNewsParams) {
    private val page by lazy { Fragment() }

    fun getFragment(): Fragment {
        params.newsListener?.onDPRefreshFinish()
        return page
    }
}

class IDPWidgetFactory {
    fun createNewsTabs(params: DPWidgetNewsParams): IDPWidget = IDPWidget(params)
    fun createNewsOneTab(params: DPWidgetNewsParams): IDPWidget = IDPWidget(params)
}
