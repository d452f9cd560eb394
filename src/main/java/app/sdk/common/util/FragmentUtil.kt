package app.sdk.common.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Fragment transactions the pages share. */
object FragmentUtil {
    /** Puts [fragment] (under [tag]) in the container [containerId] in place of what it shows. */
    @JvmStatic
    fun replace(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) {
        manager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
    }
}
