package app.ui.holder

/** The native-ad template the close page shows its ad in: the plain image-and-text template. */
typealias ContainerHolder = app.ads.templates.ImageTextAdHolder
