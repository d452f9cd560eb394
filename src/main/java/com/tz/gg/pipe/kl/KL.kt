/*
 * ARouter provider that exposes an on/off flag and an ActionCallback config.
 */
package com.tz.gg.pipe.kl

import app.deeplink2.ActionCallback
import com.alibaba.android.arouter.facade.template.IProvider

interface KL : IProvider {

    fun isEnabled(): Boolean

    fun setEnabled(enable: Boolean)

    fun getConfig(): ActionCallback
}
