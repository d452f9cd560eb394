package com.app.sceneslib.ui.scenes.model

/** The battery-saving scene's base under the name its subclass uses: the power-saving task list. */
typealias NewsBinding = app.scenes.model.PowerSaveScenes
