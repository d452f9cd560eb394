package app.media.module.databinding

/** The media clean-up list's binding (cleanup_fragment_media_clean) under the name its state observer casts to. */
typealias CleanBinding = app.clean.cleanup.databinding.CleanupFragmentCyleLorBinding
