package ads.ui.templates

/** The feed's inner answer, its items with the data version ([NewsBinding]: `res`, `version`). */
typealias VersionedResponse<T> = NewsBinding<T>
