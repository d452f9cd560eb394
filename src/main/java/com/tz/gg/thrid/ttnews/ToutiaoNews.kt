/*
 * Router-provided service contract for the news module. It builds a standalone news item host from
 * its fields, returns the news centre fragment for a given source fragment, and opens the news
 * centre from a context.
 */
package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.fragment.FragmentHost
import com.alibaba.android.arouter.facade.template.IProvider

interface ToutiaoNews : IProvider {

    /**
     * 创建今日头条独立窗口
     */
    fun createNewsItem(title: String, typeId: String, typeName: String, content: String, id: String,
                       key: String): FragmentHost

    /**
     * 返回今头条新闻中心
     *
     * @return fragment
     */
    fun getNewsFragment(source: Fragment): Fragment

    /**
     * 打开头条新闻中心
     *
     * @param context 上下文
     */
    fun openNews(context: Context, channelId: String, typeId: String, typeName: String, useSDK: Boolean)
}
