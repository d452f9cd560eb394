/*
 * Empty abstract class that declares no members of its own.
 */
package ads.ui.templates

abstract class RouteService
