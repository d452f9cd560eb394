package app.media.clean.state

/** The video page's group state ([app.config.model.Result2]: data and result code), also reached under this name. */
typealias VideoState = app.config.model.Result2
