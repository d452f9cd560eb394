package app.title

/** The preview page's binding (title, pager, delete and restore), also reached under this name. */
typealias PagerGalleryBinding = app.cleanup.recycled.databinding.CleanupxActivityPreviewBinding
