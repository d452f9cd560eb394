// Stand-in for the ByteDance content SDK's news widget parameters (com.bytedance.sdk.dp, not served): called members only.
package com.bytedance.sdk.dp

class DPWidgetNewsParams private constructor() {
    var allowDetailShowLock = false
        private set
    var newsListener: IDPNewsListener? = null
        private set

    fun allowDetailShowLock(value: Boolean) = apply { allowDetailShowLock = value }
    fun listener(value: IDPNewsListener?) = apply { newsListener = value }

    companion object {
        @JvmStatic
        fun obtain() = DPWidgetNewsParams()
    }
}
