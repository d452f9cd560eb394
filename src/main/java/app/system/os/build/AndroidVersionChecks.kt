/*
 * Makes the platform Android version checks reachable from this package.
 */
package app.system.os.build

typealias AndroidVersionChecks = app.platform.os.check.AndroidVersionChecks
