/*
 * A marker interface whose DEFAULT is one shared AllowAllPolicy instance.
 */
package app.config.fetch

interface RoutePolicy {
  companion object {
    class AllowAllPolicy : RoutePolicy

    val DEFAULT: RoutePolicy = AllowAllPolicy()
  }
}
