package ads.ui.templates

/** The page [ErrorConsumer] ends the loading state of ([base.ui.view.loading.LoadingView]). */
typealias EventForwarder = base.ui.view.loading.LoadingView
