package ads.ui.templates

/** The app's HTTP log, under the name the news feed's API provider uses. */
typealias HttpLogger = app.network.client.HttpLogger
