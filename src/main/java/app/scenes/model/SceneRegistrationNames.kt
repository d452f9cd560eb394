package app.scenes.model

/*
 * The names the scene host's view model registers some scenes under (ScenesHostViewModel), pointed at
 * the scenes that stand under other packages; the pairs follow the registration order (types 8, 12,
 * 13, 19, 20 and 27).
 */

/** Scene 8: residue clean-up after an uninstall. */
typealias AppLogger = app.lib.scenes.manager.scenes.model.UninstallCleanScenes

/** Scene 12: the network landing scene. */
typealias SharedStore = app.main.scenes.page.landing.network.SharedStore

/** Scene 13: battery saving. */
typealias CacheCleanScenes = com.app.sceneslib.ui.scenes.model.WifiScenes

/** Scene 19. */
typealias ConnectingCoroutine = com.app.sceneslib.ui.scenes.model.ConnectingCoroutine

/** Scene 20: app manager. */
typealias ProxyScenes = com.app.sceneslib.ui.scenes.model.AppManagerScenes

/** Scene 27: one-key speed-up (BootReceiver registers the same scene). */
typealias WarmupTask = OneKeySpeedTaskData

/** The camera check's second registration name: the same scene (type 6). */
typealias CameraCheckTask = CameraCheckScenes
