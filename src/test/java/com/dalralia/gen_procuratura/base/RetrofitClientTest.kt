/*
 * Tests RetrofitClient against a JDK HttpServer bound to the backend_url port on 127.0.0.1. Each
 * test registers itself on the default EventBus, so every MessageEvent the client posts lands in
 * events; tearDown unregisters, stops the server and clears both tokens so the next test starts
 * without them. callBackend makes one GeoApi.getAllRegions call, blocks for its result and wraps
 * the outcome in a Result, which the tests check together with the recorded headers and events.
 */
package com.dalralia.gen_procuratura.base

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.geo.api.GeoApi
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The client's rules, seen from a plain HTTP server on the backend_url port: token headers only
 * when stored, and the EventBus events for a 401 and for a refused connection.
 */
@RunWith(RobolectricTestRunner::class)
class RetrofitClientTest {

    /**
     * Filled by onEvent in posting order, so a test can compare the whole list.
     */
    private val events = mutableListOf<MessageEvent>()
    private var server: HttpServer? = null
    /**
     * One map per request received, in arrival order: index 0 is the first call, index 1 the
     * second.
     */
    private val headers = mutableListOf<Map<String, List<String>>>()

    @Subscribe
    fun onEvent(event: MessageEvent) {
        events.add(event)
    }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        server?.stop(0)
        val storage = SecureStorage.getInstance(RuntimeEnvironment.getApplication())
        storage.accessToken = ""
        storage.userSessionToken = ""
    }

    /** Serves every request with the given status and an empty page, keeping its headers. */
    private fun serve(status: Int) {
        val port = URI(RuntimeEnvironment.getApplication().getString(R.string.backend_url)).port
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange ->
                headers.add(exchange.requestHeaders.mapKeys { it.key.lowercase() })
                // An empty results array lets the regions call parse successfully when the status
                // is 200.
                val body = "{\"results\":[]}".toByteArray()
                exchange.sendResponseHeaders(status, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    private fun callBackend() = runCatching {
        // blockingFirst rethrows a failed call, and runCatching turns that into a failure Result
        // instead of a test error.
        RetrofitClient.getClient().create(GeoApi::class.java).getAllRegions().blockingFirst()
    }

    @Test
    fun tokenHeadersAreSentOnlyWhenStored() {
        serve(200)
        val storage = SecureStorage.getInstance(RuntimeEnvironment.getApplication())

        assertTrue(callBackend().isSuccess)
        assertNull(headers[0]["authorization"])
        assertNull(headers[0]["user-session-token"])

        storage.accessToken = "access-1"
        storage.userSessionToken = "session-1"
        assertTrue(callBackend().isSuccess)
        assertEquals(listOf("Bearer access-1"), headers[1]["authorization"])
        assertEquals(listOf("session-1"), headers[1]["user-session-token"])
        // A successful answer must post no event at all.
        assertTrue(events.isEmpty())
    }

    @Test
    fun unauthorizedAnswerPostsConnectionUnauthorized() {
        serve(401)

        assertTrue(callBackend().isFailure)
        // Exactly one event, equal to the ConnectionUnauthorized object; a second post would fail
        // the comparison.
        assertEquals(listOf<MessageEvent>(MessageEvent.ConnectionUnauthorized), events)
    }

    @Test
    fun refusedConnectionPostsConnectionError() {
        // Nothing listens on the backend port.
        assertTrue(callBackend().isFailure)
        // Only the event's type is checked, not the message it carries.
        assertEquals(1, events.size)
        assertTrue(events[0] is MessageEvent.ConnectionError)
    }
}
