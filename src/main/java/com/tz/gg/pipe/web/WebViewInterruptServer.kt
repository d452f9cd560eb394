/*
 * Router-provided service contract that turns an intercepted web URL into a listener, and may
 * throw Resources.NotFoundException.
 */
package com.tz.gg.pipe.web

import android.content.res.Resources
import app.web.download.WebViewListener
import com.alibaba.android.arouter.facade.template.IProvider

interface WebViewInterruptServer : IProvider {

    /**
     * 解决链接拦截
     */
    @Throws(Resources.NotFoundException::class)
    fun resolveInterrupt(url: String): WebViewListener
}
