/*
 * Supplies an IntentHandler to callers that need one.
 */
package app.intent

interface HandlerProvider {
    fun getHandler(): IntentHandler
}
