package screens.media.preview

/** The recycle bin's preview under this package's name. */
typealias PreviewActivity = viewer.media.view.PreviewActivity
