// Stand-in for Baidu's content union SDK item (com.baidu.mobads.sdk.api.IBasicCPUData), which is not served.
package com.baidu.mobads.sdk.api

import android.view.View

interface IBasicCPUData {
    val title: String?
    val author: String?
    val updateTime: String?
    val imageUrls: List<String>?
    val contentUrl: String?

    /** Opens the item for a tap on [view]. */
    fun handleClick(view: View)

    /** Reports [view] showing the item. */
    fun onImpression(view: View)
}
