package app.config.fetch

import android.content.Context

// ConfigFetcher with a fixed key and an empty default value.
class DefaultConfigFetcher(context: Context, defaultValue: String = "") : ConfigFetcher(
    context,
    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 27),
    defaultValue
)
