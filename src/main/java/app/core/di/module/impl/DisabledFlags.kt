package app.core.di.module.impl

import app.ad.api.FeatureFlags

/**
 * 所有开关均返回 false 的 FeatureFlags 实现。
 */
class DisabledFlags : FeatureFlags
{
    override fun isCacheEnabled(
        platform: Int
    ): Boolean  = false
    override fun isDebugEnabled(
        platform: Int
    ): Boolean  = false
    override fun isPreloadEnabled(
        platform: Int
    ): Boolean  = false
    override fun isEnabled(
        platform: Int
    ): Boolean  = false

}
