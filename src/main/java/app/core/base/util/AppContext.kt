/*
 * Lets this util package refer to the shared AppContext type directly.
 */
package app.core.base.util

typealias AppContext = app.context.AppContext
