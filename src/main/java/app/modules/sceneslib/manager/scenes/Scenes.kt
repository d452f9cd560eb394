package app.modules.sceneslib.manager.scenes

/** The scenes' base page under the name the lag speed-up scene extends. */
typealias Scenes = app.scenes.landing.ScenePage
