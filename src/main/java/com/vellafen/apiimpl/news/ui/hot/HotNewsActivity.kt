/*
 * Hosts HotNewsFragment in android.R.id.content and passes it a type string and the text extra
 * from the intent as arguments. onNewIntent replaces the stored intent and reruns initExtras, so
 * relaunching an existing instance rebuilds the fragment with the new text.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import support.text.StringDecoder as ByteDecoder
import app.storage.files.FragmentHelper
import app.core.base.log.print.log
import app.ui.tabs.FragmentTagHolder
import app.base.BaseActivity
import app.news.hot.HotNewsFragment
import support.text.StringDecoder

class HotNewsActivity : BaseActivity() {

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 106)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come before initExtras, which reads intent; otherwise getIntent still
        // returns the original launch intent and the old text would be shown.
        setIntent(intent)
        initExtras(null)
    }

    override fun initExtras(savedInstanceState: Bundle?) {
        val text = intent?.getStringExtra(ByteDecoder.decode(byteArrayOf(), 194))?: ""
        FragmentTagHolder.tagName.log(ByteDecoder.decode(byteArrayOf(), 220), ByteDecoder.decode(byteArrayOf(), 244) + text)

        // 热搜列表页面参数
        val type = ByteDecoder.decode(byteArrayOf(), 143)
        // Arguments are attached before the fragment is shown, so they are present when it is
        // created.
        val arguments = Bundle()
        arguments.putString(ByteDecoder.decode(byteArrayOf(), 41), type)
        arguments.putString(StringDecoder.decode(byteArrayOf(), 240), text)
        val fragment: Fragment = HotNewsFragment()
        fragment.arguments = arguments

        FragmentHelper.showFragment( supportFragmentManager,
                                            fragment,
                                            android.R.id.content, "")
    }

    override fun initView() {
    }

    override fun initObserver() {
    }

    override fun initBinding() {
    }
}
