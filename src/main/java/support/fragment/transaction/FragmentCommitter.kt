package support.fragment.transaction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Collects fragment operations in one transaction of [manager]; [commit] runs them. */
class FragmentCommitter(manager: FragmentManager) {

    private val transaction = manager.beginTransaction()

    /** [op] is the transaction's operation code: 2 replaces what the container holds, any other adds. */
    fun add(containerId: Int, fragment: Fragment, tag: String?, op: Int): FragmentCommitter = apply {
        if (op == OP_REPLACE) transaction.replace(containerId, fragment, tag) else transaction.add(containerId, fragment, tag)
    }

    fun commit() {
        transaction.commit()
    }

    companion object {
        const val OP_REPLACE = 2
    }
}
