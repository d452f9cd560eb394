package app.ads.ui.holder

/** The native-ad template the red-packet page shows its top ad in: the plain image-and-text template. */
typealias ProgressObserver = app.ads.templates.ImageTextAdHolder
