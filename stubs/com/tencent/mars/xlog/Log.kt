// A small replacement for Tencent Mars xlog's Log (com.tencent.mars:mars-xlog, not served here): writes to android.util.Log.
package com.tencent.mars.xlog

object Log {

    @JvmStatic
    fun v(tag: String?, msg: String?) {
        android.util.Log.v(tag, msg ?: "")
    }
}
