/*
 * Hosts a Fragment chosen at runtime: the launching intent's extras name a route, the router
 * service resolves it with the remaining extras, and the result is placed into a container view.
 * initView sets the window to draw edge to edge under a transparent status bar. loadFragment reads
 * the extras, logs each outcome, and either switches in the resolved Fragment or falls back to
 * popping the back stack or finishing. Subclasses can override getContainerId to choose the
 * container.
 */
package ui.container

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.fragment.util.FragmentSwitcher
import app.fragment.util.Logger
import app.framework.core.platform.ui.BaseViewIds
import app.framework.core.platform.ui.activity.BaseActivity
import app.router.service.core.launcher.ArouterService
import support.text.StringDecoder as ByteDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import support.text.StringDecoder as ByteUtil

@Route(path = "/open/activity/container")
open class FragmentContainerActivity : BaseActivity() {

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(),0xF8)
        }
    }

    /**
     * Combining LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend behind the transparent
     * status bar, and on API 28 and later the short-edges cutout mode lets it extend into a
     * display cutout too.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes object must be assigned back to the window for the changed cutout
            // mode to take effect.
            window.attributes = layoutParams
        }
        val toolbar = findViewById<Toolbar>(BaseViewIds.action_bar)
    }

    override fun loadFragment() {
        //从参数中读出 Fragment 路由，加载对应的 Fragment
        var fragment: Fragment? = null

        val extras = intent.extras
        if (extras == null) {
            Logger.logError(ByteUtil.decode(byteArrayOf(),0x73), ByteUtil.decode(byteArrayOf(),0x20))
        } else {
            val className = extras.getString(ByteDecoder.decode(byteArrayOf(),0x67))
            if (className == null) {
                Logger.logError(ByteDecoder.decode(byteArrayOf(),0x06), ByteUtil.decode(byteArrayOf(),0xD6))
            } else {
                Logger.logInfo(ByteUtil.decode(byteArrayOf(),0x4D), ByteDecoder.decode(byteArrayOf(),0x6D) + className)
                // One entry is removed before the bundle is passed on, so the route receives only
                // the remaining extras.
                extras.remove(ByteDecoder.decode(byteArrayOf(),0x96))
                //由路由加载
                fragment = ArouterService.getInstance()
                    .build(className)
                    .with(extras)
                    .navigation() as? Fragment
            }
        }

        Logger.logInfo(ByteUtil.decode(byteArrayOf(),0x2E), ByteUtil.decode(byteArrayOf(),0x5E) + fragment)

        //替换上加载的 Fragment
        val loaded = fragment
        if (loaded != null) {
            FragmentSwitcher.switchFragment(supportFragmentManager, loaded, getContainerId(), "")
        } else {
            // With no Fragment to show, the previous back stack entry is restored if one exists;
            // otherwise the activity would be left empty, so it finishes.
            if (supportFragmentManager.backStackEntryCount > 0) {//有backstack的时候，直接取出
                supportFragmentManager.popBackStack()
            } else { //FragmentManager中没有backstack, 退出Activity
                finish()
            }
        }
    }

    /**
     * Defaults to the activity's root content frame; a subclass returns its own container id to
     * host the Fragment inside its layout.
     */
    open fun getContainerId(): Int {
        return android.R.id.content
    }


}
