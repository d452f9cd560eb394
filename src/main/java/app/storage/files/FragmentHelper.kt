package app.storage.files

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.fragment.util.FragmentSwitcher

/** Puts a page's child fragments into its containers. */
object FragmentHelper {

    /** This object under the name its Java callers read. */
    @JvmField
    val instance: FragmentHelper = this

    /** Shows [fragment] in [containerId]: shown again when already added, else put in place of what is there. */
    fun showFragment(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) {
        FragmentSwitcher.switchFragment(manager, fragment, containerId, tag)
    }

    /** Puts [fragment] in place of whatever [containerId] holds. */
    fun replaceFragment(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) {
        manager.beginTransaction()
            .replace(containerId, fragment, tag.ifEmpty { null })
            .commitAllowingStateLoss()
    }
}
