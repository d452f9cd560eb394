package base.callback

/** The lifecycle owner an ad is shown for (an activity or a fragment). */
typealias AdCallback = app.callback.AdCallback
