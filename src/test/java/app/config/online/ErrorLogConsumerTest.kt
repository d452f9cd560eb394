/*
 * Checks that ErrorLogConsumer reports a fetched config to the event dispatcher. The config's
 * params map is serialized to JSON as the value of the "params" event parameter. A listener
 * registered on EventDispatcher collects every parameter map passed to onNavigateWithParams.
 */
package app.config.online

import app.console.report.EventDispatcher
import app.deeplink2.LinkCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.json.convert.JsonConverter

@RunWith(RobolectricTestRunner::class)
class ErrorLogConsumerTest {

    // A fetched config (as the refresh hands it on) goes to the statistics with its fields as the event's parameters.
    @Test
    fun aFetchedConfigIsTrackedWithItsFields() {
        val reported = mutableListOf<Map<String, String>>()
        EventDispatcher.addListener(object : LinkCallback {
            override fun onNavigate(url: String) {}
            override fun onNavigateWithParams(url: String, params: Map<String, String>) {
                reported.add(params)
            }
        })
        val config = JsonConverter.fromJson("""{"params":{"toolsKit":"on"}}""", OnlineConfigData::class.java)!!

        ErrorLogConsumer.accept(config)

        // single with a predicate ignores reports without a params key but fails unless exactly
        // one report carries it.
        assertEquals("""{"toolsKit":"on"}""", reported.single { it.containsKey("params") }["params"])
    }
}
