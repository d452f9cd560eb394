package com.vellafen.sceneslib.ui.scenes

/** The factory of the scene pages' view model. */
typealias ScenesViewModelFactory = app.scenes.adloading.ScenesViewModelFactory
