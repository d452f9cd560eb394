/*
 * Checks or unchecks one request, moving selectedSize by its timestamp and keeping the selected
 * list in step, then posts the state.
 */
package app.clean.action

import com.vellafen.module.tx.TxCleanFragment
import app.config.model.Request2

/**
 * 勾选或取消勾选清理项，更新已选大小和已选列表，并通知状态变化
 */
class SelectionToggleAction(private val fragment: TxCleanFragment) :
    Function2<Boolean, Request2, Unit> {
    override fun invoke(isShow: Boolean, request: Request2) {
        val mModel = fragment.mModel
        if (isShow) {
            val state = mModel.state
            // Example: selectedSize 200, checking a request of 50 gives 250, and unchecking it
            // gives 150.
            state.selectedSize += request.timestamp
            // Removing before adding keeps the request in the list at most once and moves it to
            // the end.
            if (state.requests?.contains(request) == true) {
                mModel.state.requests?.remove(request)
            }
            mModel.state.requests?.add(request)
        } else {
            val state = mModel.state
            state.selectedSize -= request.timestamp
            if (state.requests?.contains(request) == true) {
                mModel.state.requests?.remove(request)
            }
        }
        mModel.stateEvent.postValue(mModel.state)
    }
}
