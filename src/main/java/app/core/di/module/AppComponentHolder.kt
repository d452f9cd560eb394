/*
 * Keeps one lazily created holder in its companion; that holder builds an AppInfoImpl on first
 * access and separately stores an AdSdk that callers assign.
 */
package app.core.di.module

import app.ad.api.AdSdk
import app.core.di.module.impl.AppInfoImpl
import kotlin.lazy as lazyValue
import support.text.StringDecoder as ByteStringDecoder

/**
 * 持有 AdSdk 组件的单例；单例本身与 AppInfoImpl 均延迟创建。
 */
class AppComponentHolder()
{
    val appInfoProvider by lazyValue { AppInfoImpl() }

    var appComponents:AdSdk? = null
        get() = field
        set(value) { field = value }

    companion object
    {
        val instance by lazyValue { AppComponentHolder() }

        init {
            ByteStringDecoder.decode(byteArrayOf(), 153)
        }
    }
}
