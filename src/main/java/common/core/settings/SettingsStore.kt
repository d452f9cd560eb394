package common.core.settings

/** The app state holder under the name the reward dialog asks whether the app has started by. */
typealias SettingsStore = app.console.report.AppProxy
