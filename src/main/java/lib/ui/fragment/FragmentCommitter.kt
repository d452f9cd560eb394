package lib.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Collects fragment operations in one transaction of [manager]; [commit] runs them. */
class FragmentCommitter(manager: FragmentManager) {
    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager)

    private val transaction = manager.beginTransaction()

    fun add(containerId: Int, fragment: Fragment, tag: String?): FragmentCommitter = apply {
        transaction.add(containerId, fragment, tag)
    }

    fun replace(containerId: Int, fragment: Fragment, tag: String?): FragmentCommitter = apply {
        transaction.replace(containerId, fragment, tag)
    }

    fun show(fragment: Fragment): FragmentCommitter = apply {
        transaction.show(fragment)
    }

    fun commit() {
        transaction.commit()
    }
}
