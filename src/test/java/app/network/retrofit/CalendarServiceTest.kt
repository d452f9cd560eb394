/*
 * Checks the requests CalendarService makes and how it parses answers, without a network. service
 * builds the app's OkHttp client and adds ApiInterceptor, then a last interceptor that records
 * each request and answers 200 with the given JSON. Retrofit with a Gson converter turns that body
 * into the service's result. The tests then read the path and query parameters from the recorded
 * requests.
 */
package app.network.retrofit

import app.console.report.AppProxy
import app.core.base.infra.tools.http.HttpClientFactory
import app.network.interceptor.ApiInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class CalendarServiceTest {

    /**
     * Filled in call order; the second test reads entries 0 and 1.
     */
    private val requests = mutableListOf<Request>()

    /** The service as ServiceHolder builds it, with the server's answer given here instead of over the network. */
    private fun service(json: String): CalendarService {
        // The recording interceptor is added after ApiInterceptor, so it stores each request as
        // ApiInterceptor passed it on.
        val client = HttpClientFactory.create(true, false).newBuilder()
            .addInterceptor(ApiInterceptor())
            .addInterceptor(Interceptor { chain ->
                requests += chain.request()
                // chain.proceed is never called, so nothing goes over the network and every call
                // gets the same canned body.
                okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(json.toResponseBody("application/json".toMediaType())).build()
            })
            .build()
        // The host is never contacted; Retrofit needs a base URL ending in "/" to resolve the
        // service's relative paths.
        return Retrofit.Builder().baseUrl("https://calendar.example/")
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()
            .create(CalendarService::class.java)
    }

    @Test
    fun calendarRequestCarriesTheDateAndTheAppAndItsAnswerIsParsed() = runBlocking {
        // runBlocking lets the suspend call run inside a plain JUnit test; the date string must
        // come back unchanged as the date parameter.
        val answer = service("""{"code":200,"data":{}}""").getCalendar("2026-12-18")
        val url = requests.single().url
        assertEquals("/calInfo/v1", url.encodedPath)
        assertEquals("2026-12-18", url.queryParameter("date"))
        assertEquals(AppProxy.appId, url.queryParameter("appid"))
        assertEquals(AppProxy.channel, url.queryParameter("cha"))
        // Code 200 and a non-null data object come straight from the canned JSON.
        assertEquals(200, answer.code)
        assertNotNull(answer.data)
    }

    @Test
    fun constellationAndTipsRequests() = runBlocking {
        // The single body {"code":0} answers both calls; only the recorded requests are checked.
        val service = service("""{"code":0}""")
        service.getConstellation("aries")
        service.getTips()
        assertEquals("aries", requests[0].url.queryParameter("consName"))
        assertEquals("/consInfo/today/v1", requests[0].url.encodedPath)
        assertEquals("/tipsInfo/v1", requests[1].url.encodedPath)
    }
}
