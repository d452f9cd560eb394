/*
 * Rx action that, when run, clears the owner fragment's stored disposable.
 */
package ads.ui.templates

class ClearFieldTask(val owner: NewsFeedTabFragment) : io.reactivex.rxjava3.functions.Action {
    override fun run() { owner.disposable = null }
}
