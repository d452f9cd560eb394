// Stand-in for Baidu's content union SDK item (com.baidu.mobads.sdk.api.IBasicCPUData), which is not served.
package com.baidu.mobads.sdk.api

interface IBasicCPUData {
    val title: String?
    val author: String?
    val updateTime: String?
    val imageUrls: List<String>?
    val contentUrl: String?
}
