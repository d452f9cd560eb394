package app.ad.api.callback

/** Told the result of an ad: the app's one-value callback. */
typealias ResultConsumer<T> = app.media.model.Consumer<T>
