package app.cleanup.recycled

import app.cleanup.recycled.R

/** Layout ids of the recycle-bin page, as its files read them (R.layout under this name). */
object LayoutResources {
    @JvmField val cleanupx_activity_recycled = R.layout.cleanupx_activity_recycled
    @JvmField val cleanupx_fragment_recycled = R.layout.cleanupx_fragment_recycled
    @JvmField val cleanupx_item_recycled = R.layout.cleanupx_item_recycled
    @JvmField val cleanupx_dialog_recycled_confirm = R.layout.cleanupx_dialog_recycled_confirm
    @JvmField val cleanupx_gallery_native_render = R.layout.cleanupx_gallery_native_render
    @JvmField val cleanupx_dialog_video = R.layout.cleanupx_dialog_video
    @JvmField val cleanupx_item_gallery = R.layout.cleanupx_item_gallery
}
