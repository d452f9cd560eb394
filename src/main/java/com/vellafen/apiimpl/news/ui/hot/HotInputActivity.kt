/*
 * Takes text from the launching intent into an edit field and, on submit, passes it with the
 * result of UrlParser.parseUrl to NewsBrowserActivity, or shows a toast when that result is null
 * or empty. initExtras finishes every other activity in ActivityStack, schedules
 * HotInputDelayedTask after 500 ms, hides the action bars and lays the window out edge to edge.
 * initView wires the clear button, editor action and submit button to listener classes that each
 * receive this activity.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import support.text.StringDecoder as ByteDecoder
import app.core.base.ActivityStack
import app.core.base.log.print.log
import app.ui.tabs.FragmentTagHolder
import app.base.CommonViewModel
import app.base.databinding.BaseBindingActivity
import app.core.feature.news.R
import app.core.feature.news.databinding.HotInputBinding
import app.core.feature.news.ui.hot.HotInputClickListener
import app.core.feature.news.ui.hot.HotInputDelayedTask
import app.core.feature.news.ui.hot.HotInputEditorActionListener
import app.core.feature.news.ui.hot.HotInputSubmitClickListener
import app.core.feature.news.util.UrlParser
import browser.launch.page.NewsBrowserActivity
import com.qq.e.base.IBase
import support.text.StringDecoder

class HotInputActivity : BaseBindingActivity<HotInputBinding, CommonViewModel>(), IBase {

    companion object {
        const val DEFAULT_INDEX = 0

        init {
            StringDecoder.decode(byteArrayOf(), 157)
        }
    }

    @JvmField
    val handler = Handler()

    override fun initExtras(savedInstanceState: Bundle?) {

        //关闭已有页面
        for (activity in ActivityStack.instance.activities) {
            // The identity check skips the current instance, so only the other activities in the
            // shared stack are finished.
            if (this != activity) {
                activity.finish()
            }
        }

        // The task holds a reference to this activity and runs 500 ms later on the handler's
        // thread.
        handler.postDelayed(HotInputDelayedTask(this), 500)

        actionBar?.hide()
        supportActionBar?.hide()

        window.apply {
            // 透明状态栏
            statusBarColor = Color.TRANSPARENT
        }

        // 透明状态栏
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // layoutInDisplayCutoutMode exists only from API 28, hence the guard; the attributes must
        // be assigned back to the window for the change to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            //和状态栏贴边
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }

        val text = intent?.getStringExtra(ByteDecoder.decode(byteArrayOf(), 240)) ?: ""
        FragmentTagHolder.tagName.log(StringDecoder.decode(byteArrayOf(), 120), ByteDecoder.decode(byteArrayOf(), 16) + text)
        binding.inputEdit.setText(text)
        // Puts the cursor after the prefilled text; the elvis handles a null Editable by using
        // position 0.
        binding.inputEdit.setSelection(binding.inputEdit.text?.length ?: 0)
    }

    override fun initView() {
        binding.clearButton.setOnClickListener(HotInputClickListener(this))
        binding.inputEdit.setOnEditorActionListener(HotInputEditorActionListener(this))
        binding.submitButton.setOnClickListener(HotInputSubmitClickListener(this))
    }

    /**
     * Returns false after the toast when parseUrl yields null or empty, and true after starting
     * NewsBrowserActivity with the raw input, the parsed value and the fixed argument 2.
     */
    fun submitInput(): Boolean  {
        val pasteText = binding.inputEdit.text.toString()
        var state = UrlParser.parseUrl(pasteText)

        val feed = if (state.isNullOrEmpty() || state.isNullOrEmpty()) {
            Toast.makeText(this, StringDecoder.decode(byteArrayOf(), 108), Toast.LENGTH_SHORT).show()
            false
        }else {
            //开启新的热搜界面
            NewsBrowserActivity.startActivity(this, pasteText, state, 2, null)
            true
        }
        return feed
    }

    override fun initObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.news_activity_hot_input
    }

    override fun createViewModel(): CommonViewModel {
        return ViewModelProvider(this).get<CommonViewModel>(CommonViewModel::class.java)
    }
}
