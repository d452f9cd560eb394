package feature.config

/** The provider of the app's intent handler under the name the lock screen uses. */
typealias ConfigRepository = app.intent.HandlerProvider
