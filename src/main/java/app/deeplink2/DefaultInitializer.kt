/*
 * Concrete Initializer that adds no members or behavior of its own.
 */
package app.deeplink2

class DefaultInitializer : Initializer
