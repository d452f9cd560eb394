package app.base.core.anim.request

/** A Lottie animation to load: from [url], cached under [cacheKey] (the url when empty). */
class AnimationModel(val url: String, val cacheKey: String)
