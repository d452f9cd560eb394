package app.web.download

/** A web page's route request ([RouteLauncher.RouteRequest]) under the name the web page reads it by. */
typealias RouteRequest = RouteLauncher.RouteRequest
