/*
 * Runs CacheApi's cleanDb through Retrofit and Gson against an in-process JDK HttpServer on a free
 * local port. The server records the URI of each request and always answers 200 with an empty JSON
 * object. The test checks the path and query built from the argument, and that the answer parses
 * to a default CleanRequest.
 */
package app.api

import app.api.model.CleanRequest
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

class CacheApiTest {
    private lateinit var server: HttpServer
    /**
     * The request URI (path and query) last seen by the server; it stays null until a request
     * arrives.
     */
    private var asked: String? = null

    @Before
    fun start() {
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The context "/" matches every path, so any request the API builds is answered.
        server.createContext("/") { exchange ->
            asked = exchange.requestURI.toString()
            val body = "{}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun cleanDbAsksForTheValuesAndReadsTheAnswer() = runBlocking {
        // Retrofit needs a base URL that ends in "/", and the port is read from the running
        // server.
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(CacheApi::class.java)

        // cleanDb is called inside runBlocking, and the call returns once the answer has been
        // read.
        val answer = api.cleanDb("junk1")

        assertEquals("/get/cleandb?values=junk1", asked)
        // "{}" leaves every field unset, so the result must equal a CleanRequest built with no
        // arguments.
        assertEquals(CleanRequest(), answer)
    }
}
