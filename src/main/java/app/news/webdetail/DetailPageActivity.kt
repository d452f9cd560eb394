package app.news.webdetail

import androidx.databinding.DataBindingUtil
import app.base.ApiViewModel
import app.base.BaseActivity
import app.webview.WebHost

/** The news detail page's base: its page binding and web view model, read through [getBinding] and [getViewModel]. */
abstract class DetailPageActivity : BaseActivity() {

    private lateinit var pageBinding: NewsDetailBinding

    abstract fun getLayoutId(): Int

    protected abstract fun createViewModel(): ApiViewModel

    private val pageViewModel by lazy { createViewModel() }

    override fun initBinding() {
        pageBinding = DataBindingUtil.setContentView(this, getLayoutId())
        pageBinding.lifecycleOwner = this
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : NewsDetailBinding> getBinding(): T = pageBinding as T

    @Suppress("UNCHECKED_CAST")
    fun <T : WebHost> getViewModel(): T = pageViewModel as T
}
