package app.base.core.anim.model

/** The Lottie animation request under the name the card screen uses. */
typealias AnimationModel = app.base.core.anim.request.AnimationModel
