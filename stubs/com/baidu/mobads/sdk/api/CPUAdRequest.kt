// Stand-in for Baidu's content union SDK request (com.baidu.mobads.sdk.api.CPUAdRequest), which is not served.
package com.baidu.mobads.sdk.api

class CPUAdRequest private constructor(
    val downloadAppConfirmPolicy: Int,
    val customUserId: String?,
    val lpFontSize: CpuLpFontSize
) {
    class Builder {
        private var policy = 0
        private var userId: String? = null
        private var fontSize = CpuLpFontSize.REGULAR
        private var listScene = 0
        private var keyWords: String? = null
        private val extras = HashMap<String, String>()

        fun setDownloadAppConfirmPolicy(policy: Int) = apply { this.policy = policy }
        fun setCustomUserId(id: String) = apply { userId = id }
        fun setLpFontSize(size: CpuLpFontSize) = apply { fontSize = size }
        fun setListScene(scene: Int) = apply { listScene = scene }
        fun setKeyWords(words: String?) = apply { keyWords = words }
        fun addExtra(key: String, value: String) = apply { extras[key] = value }
        /**
         * Keeps only policy, user id and font size; Baidu's request also carries scene, keywords
         * and extras.
         */
        fun build() = CPUAdRequest(policy, userId, fontSize)
    }
}
