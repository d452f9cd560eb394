package app.config.fetch

/** The options the Application hands to [RouterHolder]. */
typealias RouteOptions = BaseAdAdapter
