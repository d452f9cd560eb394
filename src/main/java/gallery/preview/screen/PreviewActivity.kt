package gallery.preview.screen

/** The recycle bin's preview under this package's name. */
typealias PreviewActivity = viewer.media.view.PreviewActivity
