package app.feed.list.scroll

/** What a feed list's scrolling goes with: its pull-to-refresh handler. */
typealias ScrollHandler = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
