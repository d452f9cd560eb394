package app.news.list.action

/** The factory of the shared news view model under the name the channel tabs page makes it by. */
typealias ConnectingViewModel = SharedViewModelFactory
