package ui.permission.dialog

/**
 * Callback for size change
 */
interface SizeChangedListener {

    /**
     * On size changed
     *
     * @param width  new width
     * @param height new height
     */
    fun onSizeChanged(width: Int, height: Int)

}
