/*
 * Implements FeatureFlags by denying every check: all four methods return false for any platform
 * value passed in.
 */
package app.core.di.module.impl

import app.ad.api.FeatureFlags

/**
 * 所有开关均返回 false 的 FeatureFlags 实现。
 */
class DisabledFlags : FeatureFlags
{
    override fun isTypeAllowed(
        platform: Int
    ): Boolean  = false
    override fun isPlatformAllowed(
        platform: Int
    ): Boolean  = false
    override fun isChannelAllowed(
        platform: Int
    ): Boolean  = false
    override fun isSlotAllowed(
        platform: Int
    ): Boolean  = false

}
