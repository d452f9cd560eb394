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

    /** [op] is the transaction's operation code: 2 replaces what the container holds, any other adds. */
    fun add(containerId: Int, fragment: Fragment, tag: String?, op: Int): FragmentCommitter =
        if (op == OP_REPLACE) replace(containerId, fragment, tag) else add(containerId, fragment, tag)

    fun replace(containerId: Int, fragment: Fragment, tag: String?): FragmentCommitter = apply {
        transaction.replace(containerId, fragment, tag)
    }

    fun show(fragment: Fragment): FragmentCommitter = apply {
        transaction.show(fragment)
    }

    fun commit() {
        transaction.commit()
    }

    companion object {
        const val OP_REPLACE = 2
    }
}
