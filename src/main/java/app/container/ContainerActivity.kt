/*
 * Hosts one content fragment in a generic routed activity and sends every back action through the
 * fragment back stack. loadFragment first takes a fragment stored in ServiceHolder under a shared
 * key. If there is none, it creates the class named in the activity's manifest meta-data under
 * that same key. onCreate connects the toolbar navigation button and the back dispatcher to one
 * pop-or-finish step. It then calls loadDefault on a fresh start, or re-adds contentFragment when
 * restored.
 */
package app.container

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route

import core.common.base.framework.ui.R
import core.common.base.framework.ui.activity.BaseActivity
import core.common.base.framework.ui.holder.ServiceHolder
import core.common.base.framework.util.log.AppLogger

@Route(path = "/base/page/container")
open class ContainerActivity : BaseActivity() {
    /**
     * View id that a restored contentFragment is added into; it defaults to the window's content
     * frame.
     */
    var containerId: Int = android.R.id.content
    var contentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appBar = findViewById<Toolbar>(R.id.action_bar)
        appBar?.setNavigationOnClickListener {
            popBackOrFinish()
        }


        // This enabled callback takes over system back, so it pops a fragment before closing, just
        // like the toolbar button.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBackOrFinish()
            }
        })
        if (!isRestored) {
            loadDefault()
        } else {
            // On restore, only a fragment already assigned to contentFragment is re-added, tagged
            // with its class name; nothing is added when it is null.
            val fragment = contentFragment
            if (fragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(containerId, fragment, fragment.javaClass.name)
                transaction.commit()
            }
        }
    }

    /** Goes back one page, or closes the container on its first page. */
    fun back() = popBackOrFinish()

    private fun popBackOrFinish() {
        // Example: with two back-stack entries, back pops one and the activity stays open; with
        // zero entries, the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun loadFragment(): Boolean {
        // A fragment in ServiceHolder takes priority; a stored value that is not a Fragment
        // becomes null through the safe cast.
        contentFragment = ServiceHolder.instance
            .get(HOLDER_KEY_FRAGMENT)
                as? Fragment
        if (contentFragment == null) {
            val beginTime = System.currentTimeMillis()
            var info: ActivityInfo? = null
            val manager = packageManager
            try {
                val componentName = ComponentName(this, javaClass)
                info = manager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
            } catch (ignored: Exception) {
            }

            val meta = info?.metaData
            val className = meta?.getString(HOLDER_KEY_FRAGMENT)
            // The named class needs a public no-argument constructor; any reflection failure or
            // non-Fragment instance leaves contentFragment null.
            if (!className.isNullOrEmpty()) {
                try {
                    val clazz: Class<*> = Class.forName(className)
                    val constructor = clazz.getConstructor()
                    val instance = constructor.newInstance()
                    contentFragment = instance as? Fragment
                } catch (ignored: Exception) {
                }
            }

            val endTime = System.currentTimeMillis()
            AppLogger.getLogger("timeUsage").log("[CreateFragment] cost: ${endTime - beginTime}")
        }
        // True only when some fragment was obtained.
        return (contentFragment != null)
    }

    override fun setupView() {
        // do nothing
    }

    companion object {
        /**
         * The same key names both the ServiceHolder entry and the manifest meta-data entry.
         */
        private const val HOLDER_KEY_FRAGMENT = "Contain:Fragment"
    }

}
