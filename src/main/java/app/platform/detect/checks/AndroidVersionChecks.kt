/*
 * Exposes the vendor ROM checks of app.platform.os.check under this package.
 */
package app.platform.detect.checks

typealias AndroidVersionChecks = app.platform.os.check.AndroidVersionChecks
