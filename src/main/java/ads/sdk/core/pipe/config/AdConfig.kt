package ads.sdk.core.pipe.config

/** An ad's config ([app.ad.entry.AdConfig]) under the name the remote config loader imports. */
typealias AdConfig = app.ad.entry.AdConfig
