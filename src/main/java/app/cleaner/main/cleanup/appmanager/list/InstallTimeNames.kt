package app.cleaner.main.cleanup.appmanager.list

import app.cleanup.state.CleanupState

/** The app manager's list helpers under the names the by-install-time tab uses. */
typealias SearchTextListener<T> = app.cleanup.appmanager.list.SearchTextListener<T>
typealias EntryComparator<T> = app.cleanup.appmanager.list.EntryComparator<T>
/** Newest install first / oldest first (install time is the entry's downloadedBytes). */
typealias Session = app.cleanup.appmanager.list.DescendingItemComparator<Any?>
typealias ConfigRepository = app.cleanup.appmanager.list.ReverseSortKeyComparator<Any?>
typealias CleanDialogFragment = app.cleanup.appmanager.list.SortKeyComparator<Any?>
typealias AppListClickListener = app.cleanup.appmanager.list.NoOpItemCheckedListener
typealias UpdatedListClickListener = app.cleanup.appmanager.list.SilentItemCheckedListener

/** The search text the tab filters by. */
val CleanupState.searchText get() = hint
