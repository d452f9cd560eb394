package app.network.interceptor

/** The interceptor that adds the app id and channel to a server request: one class, [app.config.online.interceptor.ConfigRequestInterceptor]. */
typealias ApiInterceptor = app.config.online.interceptor.ConfigRequestInterceptor
