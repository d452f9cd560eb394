/*
 * Hosts one media-cleanup screen, picked by an integer intent extra, and places the matching
 * fragment in the container. `initViews` reads the launch extras, fills the cleanup view model
 * with an item count and an `ItemCard` taken from the shared `ServiceHolder`, then sets the
 * toolbar and empty view and adds the fragment. `initViews` casts `viewModel` to
 * `CleanupViewModel`; the cast holds because `createViewModel` builds that type. Later activity
 * results go to whichever fragment was added. Shared selection state is cleared when the activity
 * is destroyed.
 */
package cylelor

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cleaner.cleanup.R
import com.cleaner.cleanup.databinding.CyleLorBinding
import app.selection.SelectedItems
import com.cleaner.media.ui.CleanDialogFragment
import media.clean.ui.DocumentCleanFragment
import app.cleanup.viewmodel.CleanupViewModel
import app.media.model.ItemCard
import app.ui.mvvm.base.BaseBindingActivity
import com.cleaner.ui.mvvm.base.BaseViewModel
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import com.platform.core.base.service.locator.ServiceHolder
import support.text.StringDecoder as ByteDecoder
import oo00ooOo.o0000O.o0OOOoo

/**
 * ARouter starts this activity by this path.
 */
@Route(path = "/mc/activity/cyleLor")
class CyleLorActivity : BaseBindingActivity<CyleLorBinding, BaseViewModel>() {

    init {
        ChildFragment.IMG
    }

    /**
     * Set at most once, by `initViews`. It stays null when the index matches no branch, and
     * `onActivityResult` dispatches on its runtime type.
     */
    var currentFragment: Fragment? = null

    override fun initViews() {
        // A transparent status bar with the layout-fullscreen and stable flags lets content draw
        // behind the status bar. On API 28 and above, short-edges cutout mode also extends it into
        // a display cutout.
        window.run {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        intent?.run {
            (viewModel as CleanupViewModel).itemCount = getIntExtra(ByteDecoder.decode(byteArrayOf(), 20), 0)
            // A missing extra gives 0, which matches no branch below, so no fragment is added and
            // only the toolbar and listeners are set up.
            val defaultIndex = getIntExtra(ByteDecoder.decode(byteArrayOf(), 235), 0)
            // the shared holder is created on first use
            if (ServiceHolder.instance == null) {
                ServiceHolder.instance = ServiceHolder()
            }
            val itemKey = ByteDecoder.decode(byteArrayOf(), 84)
            if (ServiceHolder.instance == null) {
                ServiceHolder.instance = ServiceHolder()
            }
            (viewModel as CleanupViewModel).cleanupItem = ServiceHolder.instance!!.resolve(itemKey) as? ItemCard
            // media type chosen by the caller: 2 images, 3 videos, 4 documents
            when (defaultIndex) {
                2 -> {
                    ChildFragment.IMG
                    (binding as CyleLorBinding).appBar.toolbar.title = o0OOOoo.oOoOO0(byteArrayOf(), 98)
                    (binding as CyleLorBinding).emptyView.visibility = View.VISIBLE

                    currentFragment = CleanDialogFragment()
                }

                3 -> {
                    ChildFragment.VIDEO
                    (binding as CyleLorBinding).appBar.toolbar.title = o0OOOoo.oOoOO0(byteArrayOf(), 192)
                    (binding as CyleLorBinding).emptyView.visibility = View.VISIBLE

                    currentFragment = VideoCleanFragment()
                }

                // Unlike the image and video branches, the document branch hides the empty view.
                4 -> {
                    ChildFragment.DOCUMENT
                    (binding as CyleLorBinding).appBar.toolbar.title = o0OOOoo.oOoOO0(byteArrayOf(), 199)
                    (binding as CyleLorBinding).emptyView.visibility = View.GONE

                    currentFragment = DocumentCleanFragment()
                }
            }

            // `commit` from fragment-ktx runs `add` inside a transaction, putting the chosen
            // fragment into `R.id.container`.
            currentFragment?.run {
                supportFragmentManager.commit {
                    add(R.id.container, this@run)
                }
            }
        }

        (binding as CyleLorBinding).emptyView.setOnClickListener(NavigateClickListener)
        (binding as CyleLorBinding).appBar.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun getLayoutId(): Int = R.layout.cleanup_activity_media_clean

    /**
     * `CleanDialogFragment` hands the result to its adapter, and `VideoCleanFragment` to its view
     * model, skipped when that is null. A `DocumentCleanFragment` gets nothing here, and `super`
     * is called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        currentFragment?.run {
            when (this) {
                is CleanDialogFragment -> {
                    adapter.onActivityResult(requestCode, resultCode)
                }
                is VideoCleanFragment -> {
                    viewModel?.onActivityResult(requestCode, resultCode)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun handleCreate(savedInstanceState: Bundle?) {

    }

    /**
     * Empties the shared `SelectedItems` instance so selections made on this screen do not remain
     * after it closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        SelectedItems.getInstance().clear()
    }

    /**
     * The provider scopes the `CleanupViewModel` to this activity, so `Factory` is only used when
     * no instance exists yet.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, CleanupViewModel.Factory())[CleanupViewModel::class.java]
    }

    /**
     * A stateless object, so one listener instance serves every click. It builds its ARouter
     * target from a decoded path each time it fires.
     */
    object NavigateClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance().build(ByteDecoder.decode(byteArrayOf(), 117)).navigation()
        }
    }

}
