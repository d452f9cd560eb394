package app.media.image

/** Glide (served library) under the name the mine menu loads its images through. */
typealias ImageLoader = com.bumptech.glide.Glide
