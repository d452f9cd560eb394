/*
 * Hosts a tab layout and a view pager of article pages, and shows or hides a loading view on
 * request. Each resume checks the state: if no fetch is running and the tab layout has no tabs, it
 * loads settings through tabConfig or, with no config, only logs. Otherwise it attaches a pager
 * adapter built from pendingItems, or refreshes the current page. Results arrive on the main
 * thread through TabListConsumer and ErrorConsumer. The adapter is cleared on detach, and a
 * text-scale listener passes enlarged scales to the tab layout.
 */
package ads.ui.templates

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.concurrent.atomic.AtomicReference
import ads.ui.templates.databinding.FeedTabBinding
import support.text.StringDecoder as ByteStringDecoder
import app.feed.config.NewsConfig
import app.startup.tasks.ConfigHolder
import app.textscale.TextScaler
import base.ui.fragment.BaseViewBindingFragment
import base.ui.fragment.FragmentFactory
import base.ui.fragment.LazyFactory
import base.ui.view.loading.LoadingView
import base.ui.graphics.drawable.GravityDrawable

class NewsFeedTabFragment : BaseViewBindingFragment(), LoadingView {

    private var model: ArticleContract.ArticleView? = null
    var dispatcher: NewsConfig = ArticleContract.Defaults.settings
    var items: List<TabItem>? = null
    /**
     * createAdapter reads this list, so the pager stays without an adapter until the list is set.
     */
    val pendingItems = AtomicReference<List<TabItem>?>()

    var retainState = false
    /**
     * Read only in initLayout, so changing it after the layout is set up does not hide the header.
     */
    var headerVisible = true

    var tabConfig: ApiProvider.ApiService? = null
    /**
     * onResume starts a new fetch only while this is null or disposed, so a running fetch is never
     * started twice.
     */
    var disposable: io.reactivex.rxjava3.disposables.Disposable? = null

    init {
        // onViewScaled only records the latest scale, and onScaleChanged applies it later.
        TextScaler().listener = object : TextScaler.Listener {
            private var currentScale = 1f

            override fun onViewScaled(view: TextView, scale: Float) {
                currentScale = scale
            }

            override fun onScaleChanged() {
                // only an enlarged scale is applied to the tab layout
                if (currentScale > 1f) {
                    val tabLayout = (binding as FeedTabBinding).tabLayout
                    // For example, a scale of 1.2 is set here, while 0.9 or 1.0 leaves the
                    // previous value.
                    tabLayout.oO0OoOoO = currentScale
                }
            }
        }
    }

    override fun initLayout() {
        if (!headerVisible) (binding as FeedTabBinding).header.visibility = View.GONE

        // set gravity to top by gravity drawable
        (binding as FeedTabBinding).tabLayout.run {
            val old = background
            // An existing GravityDrawable is reused, so repeated calls do not wrap it again; a
            // missing background is wrapped around a transparent ColorDrawable(0).
            val background = if (old is GravityDrawable) {
                old
            } else GravityDrawable(old ?: ColorDrawable(0)).also {
                setBackground(it)
            }
            // The redraw is requested only when the gravity actually changes.
            if (background.gravity != Gravity.TOP) {
                background.gravity = Gravity.TOP
                background.invalidateSelf()
            }
        }
    }

    fun setModel(model: ArticleContract.ArticleView) {
        this.model = model
    }

    override fun showLoading() {
        (binding as FeedTabBinding).loading.visibility = View.VISIBLE
    }

    /**
     * The loading view is hidden whether the load succeeded or failed.
     */
    override fun hideLoading(success: Boolean, e: Throwable?) {
        (binding as FeedTabBinding).loading.visibility = View.GONE
    }

    override fun createBinding(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?
    ): FeedTabBinding {
        // Passing false inflates against the container's layout parameters without adding the view
        // to it.
        return FeedTabBinding.inflate(layoutInflater, viewGroup, false)
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The logged text ends with this instance's hash code.
        ConfigHolder.createTertiaryIntent()
            .log(ByteStringDecoder.decode(byteArrayOf(), 235) + hashCode())
    }

    override fun onDetach() {
        super.onDetach()
        // A null binding means the view is already gone, so there is no pager left to clear.
        if (_binding == null) return
        (binding as FeedTabBinding).viewPager.adapter = null
    }

    override fun onResume() {
        super.onResume()

        if (disposable == null || disposable!!.isDisposed) {
            if ((binding as FeedTabBinding).tabLayout.tabCount <= 0) {
                val config = this.tabConfig
                if (config == null) {
                    // Without a config nothing is loaded, and the tabs stay empty.
                    ConfigHolder.createTertiaryIntent()
                        .log(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 33))
                } else {
                    // doFinally runs AppState after success, error or disposal, and results reach
                    // the consumers on the main thread.
                    showLoading()
                    // we have the config, but the tab list has been removed, reload
                    disposable = config.fetchSettings()
                        .compose(bindUntilDestroy())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .doFinally(AppState(this))
                        .subscribe(TabListConsumer(this),
                            ErrorConsumer(this),
                            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
                }

                // Returning here skips the adapter step, so the pager is not built while the tab
                // list is still loading.
                return
            }
        }


        // On the first pass this may still set null when pendingItems is unset, so a later resume
        // tries again. Otherwise only the visible page is rebound.
        if ((binding as FeedTabBinding).viewPager.adapter == null) {
            (binding as FeedTabBinding).viewPager.adapter = createAdapter()
        } else {
            val viewPager = (binding as FeedTabBinding).viewPager
            viewPager.adapter?.notifyItemChanged(viewPager.currentItem)
        }
    }

    fun createAdapter(): FragmentPageAdapter? {
        // Null here leaves the pager without an adapter rather than building an empty one.
        if (pendingItems.get() == null) return null

        return FragmentPageAdapter(
            childFragmentManager,
            lifecycle,
            pendingItems.get()!!,
            LazyFactory(lazy(FragmentFactory(this))),
            dispatcher,
            retainState
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (232.toByte().toInt() xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }

}
