/*
 * Router-provided service contract that builds a third-party video playback screen from a Record,
 * returned as a FragmentFactory.
 */
package com.tz.gg.thrid.kuaishou

import android.content.Context
import app.model.Record
import app.ui.state.FragmentFactory
import com.alibaba.android.arouter.facade.template.IProvider

interface KuaiShouVideo : IProvider {

    /**
     * 创建快手播放界面
     */
    fun createVideo(context: Context, record: Record): FragmentFactory
}
