/*
 * Declares an empty class with no members in this package.
 */
package app.scene.wifi.security

class PackageMarker
