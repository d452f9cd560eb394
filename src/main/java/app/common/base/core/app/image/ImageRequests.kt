package app.common.base.core.app.image

/** Glide's request manager (served library) under the name the mine menu casts it to. */
typealias ImageRequests = com.bumptech.glide.RequestManager
