/*
 * Gives tests a local HTTP server with fixed answers per path, plus a helper that pumps
 * Robolectric's main looper until a condition holds. The server publishes its port through the
 * network.base.url system property from the moment it is built, and close() clears that property
 * again. A second server opened while one is live overwrites the property.
 */
package testing

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/** An HTTP server on 127.0.0.1 that answers each path with (status, body), and that the app's base URL points at. */
class TestServer(private val routes: Map<String, Pair<Int, String>>) : AutoCloseable {
    /**
     * A thread-safe list, because the handler adds to it on the server's thread while the test
     * reads it; each entry is the raw path plus query of one request.
     */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    /**
     * Port 0 lets the system pick a free port; a backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            // Routes match the exact path and ignore the query; an unknown path gets 404 with an
            // empty body.
            val (status, body) = routes[exchange.requestURI.path] ?: (404 to "")
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer that no body follows, so an empty body sends only
            // the status line and headers.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("network.base.url", "http://127.0.0.1:${server.address.port}/")
    }

    override fun close() {
        // A delay of 0 stops at once, without waiting for exchanges still in progress.
        server.stop(0)
        System.clearProperty("network.base.url")
    }
}

/** Runs the main looper until [done] holds (at most 5 s). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    // done is checked before every step, so a condition that already holds returns at once. Each
    // step advances the looper clock by 10 ms and sleeps 5 ms of real time so that other threads
    // can post. At the deadline it returns without failing, so the caller must assert afterwards.
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }
}
