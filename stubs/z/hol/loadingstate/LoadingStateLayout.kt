// Stand-in for the loading-state layout library (z.hol.loadingstate, not served): only the reload listener that
// the swipe-refresh loading-state layout hands its empty and error views' taps to.
package z.hol.loadingstate

class LoadingStateLayout {

    /** Told when the user taps the empty view or the error view to load again. */
    interface OnReloadingListener {
        fun onReloadEmpty()
        fun onReloadError()
    }
}
