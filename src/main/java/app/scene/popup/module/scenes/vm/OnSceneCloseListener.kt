package app.scene.popup.module.scenes.vm

/** Told when the user closes the popup's scene. */
interface OnSceneCloseListener {
    fun onSceneClose()
}
