package app.cleanup.appmanager.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cleanup.appmanager.AppManagerAdapter
import app.cleanup.appmanager.CleanupPagerAdapter
import app.cleanup.state.CleanupState
import app.cleaner.main.cleanup.appmanager.list.RecycledItemBinding
import app.download.DownloadInfo
import zi.r.go.AppManagerFragment as AppManagerPage

/** The by-size tab under the name its search listener uses; the by-install-time tab. */
typealias AppListActivity = AppManagerFragment
typealias InstallTimeFragment = app.cleaner.main.cleanup.appmanager.list.RecycledItemBinding

/** Item-checked listeners the by-size tab sets on its adapter (they do nothing on a check). */
typealias AppSizeListener = EmptyItemCheckedListener
typealias RefreshListener = IgnoringItemCheckedListener

/** Runs [onEnd] when the search bar's width animation ends. */
class CallbackAnimatorListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}

typealias AliasName = CallbackAnimatorListener

/** Size of the app's package file. */
val DownloadInfo.fileSize: Long get() = getFileSize()

// The view model's live data under the names the tabs and listeners use.
/** Text shown on the uninstall button (the selected total size). */
val CleanupState.statusText get() = summary
/** Which sort option (1..6) is chosen. */
val CleanupState.checkedStates get() = checkedState
val CleanupState.sortFlags get() = checkedState
val CleanupState.sortOptions get() = checkedState
fun CleanupState.applySort(position: Int, flag: Boolean) = setItemChecked(position, flag)
fun CleanupState.setSortOption(position: Int, flag: Boolean) = setItemChecked(position, flag)
/** The apps the tabs list. */
val CleanupState.itemList get() = selectedItems
val CleanupState.appItems get() = selectedItems
/** Each tab's adapter by tab number. */
val CleanupState.adapters get() = items
/** Per-package selection. */
val CleanupState.packageStates get() = selections

/** Shows a set that may be read-only: the adapter keeps its own copy. */
fun AppManagerAdapter.updateApps(apps: Set<DownloadInfo>) = updateApps(apps.toMutableSet())

fun AppManagerAdapter.notifyAdapter() = notifyDataSetChanged()

fun CleanupPagerAdapter.getCurrentFragment(): Fragment = currentFragment

fun AppManagerPage.setTabView(iconRes: Int, position: Int) = setTabIcon(iconRes, position)

// The page's views and actions as its listeners reach them.
fun AppManagerPage.Companion.getSearchInput(owner: AppManagerPage): EditText = owner.searchInput
fun AppManagerPage.Companion.getSearchButton(owner: AppManagerPage): ImageView = owner.searchButton
fun AppManagerPage.Companion.getSearchCloseButton(owner: AppManagerPage): ImageView = owner.searchCloseButton
fun AppManagerPage.Companion.getMiddleTextLayout(owner: AppManagerPage): LinearLayout = owner.middleTextLayout
fun AppManagerPage.Companion.getViewModel(owner: AppManagerPage): CleanupState = owner.viewModel
fun AppManagerPage.Companion.showPopup(owner: AppManagerPage, type: String) = owner.showSortPopup(type)
fun AppManagerPage.Companion.setTabView(owner: AppManagerPage, iconRes: Int, position: Int) =
    owner.setTabIcon(iconRes, position)

// The by-install-time tab as its search listener reaches it.
fun RecycledItemBinding.Companion.getViewModel(owner: InstallTimeFragment): CleanupState = owner.viewModel
fun RecycledItemBinding.Companion.submitAppItems(owner: InstallTimeFragment, items: MutableSet<DownloadInfo>) =
    owner.submitAppItems(items)
fun RecycledItemBinding.Companion.sortSet(owner: InstallTimeFragment, set: MutableSet<DownloadInfo>, key: String) =
    owner.sortSet(set, key)

// The by-use-frequency tab as its search observer reaches it.
fun AppUseFrequencyFragment.Companion.requireViewModel(owner: AppUseFrequencyFragment): CleanupState =
    ViewModelProvider(owner.requireActivity())[CleanupState::class.java]
fun AppUseFrequencyFragment.Companion.applySelection(owner: AppUseFrequencyFragment, selected: Set<DownloadInfo>) =
    owner.applySelection(selected)

/**
 * The page's companion under the name `AppManagerFragment.Companion` that its listeners use through the
 * cleanup.appmanager.go alias (Kotlin resolves no `.Companion` on a type alias).
 */
val AppManagerPage.Companion.Companion: AppManagerPage.Companion get() = this
