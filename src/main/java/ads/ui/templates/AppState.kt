package ads.ui.templates

/** Ends a tab list load of [NewsFeedTabFragment] ([ClearFieldTask]: forgets the finished load). */
typealias AppState = ClearFieldTask
