/*
 * Marker interface with no members, only an empty companion object.
 */
package app.deeplink2

interface Initializer {

    companion object
}
