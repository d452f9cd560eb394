package app.common.cleanup.recycled

/** Puts an image file into MediaStore ([app.gallery.query.MediaImageStore.registerImage]), also reached under this name. */
typealias AdController = app.gallery.query.MediaImageStore
