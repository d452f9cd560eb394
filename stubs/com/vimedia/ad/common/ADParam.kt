// Stand-in for the Vimedia ad SDK's ADParam (com.vimedia.ad.common), which is not served here. Not the
// vendor's code: one ad item of the SDK with the status the app moves it through (loaded, opened, closed).
package com.vimedia.ad.common

class ADParam {

    /** The item's status, one of the ADItemStaus_* values. */
    @Volatile
    var status: Int = ADItemStaus_Loading
        private set

    fun setStatusLoadSuccess() {
        status = ADItemStaus_LoadSuccess
    }

    fun setStatusOpened() {
        status = ADItemStaus_Opened
    }

    fun setStatusClosed() {
        status = ADItemStaus_Closed
    }

    companion object {
        const val ADItemStaus_Loading = 0
        const val ADItemStaus_LoadSuccess = 2
        const val ADItemStaus_Opened = 5
        const val ADItemStaus_Closed = 7
    }
}
