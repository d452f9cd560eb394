package app.core.common.data.kv

/** The kv factory's base is the templates' RouteService. */
typealias RouteService = ads.ui.templates.RouteService
