package host.ui.scenes

/** The scene host under the name the ad-wait helpers use: one class, [shell.scenes.ui.ScenesHostActivity]. */
typealias ScenesContainerActivity = shell.scenes.ui.ScenesHostActivity
