package app.media.image.load.transform.shape

/** Glide's rounded-corner transformation (served library) under the mine menu's name. */
typealias RoundedCornerTransform = com.bumptech.glide.load.resource.bitmap.RoundedCorners
