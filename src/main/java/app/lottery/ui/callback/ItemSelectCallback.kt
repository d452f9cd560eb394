package app.lottery.ui.callback

/**
 * 索包单项点击监听
 */
interface ItemSelectCallback {
    /**
     * 当子项被选择时的回调方法
     *
     * @param position 被选子项的位置
     */
    fun onItemSelected(position: Int)
}
