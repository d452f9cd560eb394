/*
 * Swaps the selected request list for the given one and rebuilds both sizes from it, so everything
 * passed in counts as selected. Each item's timestamp is added to totalSize and selectedSize, then
 * the new state is posted.
 */
package app.clean.action

import app.config.model.Request2

/**
 * 用新的列表替换已选清理项，重新计算总大小和已选大小，并通知状态变化
 */
class ReplaceItemsAction(private val fragment: ListObserver<*>) :
    Function1<ArrayList<Request2>, Unit?> {
    override fun invoke(v: ArrayList<Request2>) {
        val mModel = fragment.fragment.mModel
        // A fresh empty list is set first, so the safe calls below never skip the clear and
        // addAll.
        mModel.state.requests = ArrayList()
        val state = mModel.state
        state.totalSize = 0L
        state.selectedSize = 0L
        // Example: timestamps 100 and 50 give totalSize = selectedSize = 150.
        for (item in v) {
            val current = mModel.state
            val total = current.totalSize
            val size = item.timestamp
            current.totalSize = total + size
            current.selectedSize += size
        }
        mModel.state.requests?.clear()
        mModel.state.requests?.addAll(v)
        mModel.stateEvent.postValue(mModel.state)
    }
}
