package app.core.scenes.network

/** The network check's repository, as the view model factory names it. */
typealias NetworkRepository = com.app.sceneslib.data.ScenesRepository
