/*
 * Runs the app's data loaders against a local HTTP server whose status and body each test sets,
 * then checks the decoded callback values and the exact requests made. The server logs the method
 * and URI of every request in hits. got starts one call with success and failure lambdas and pumps
 * the main looper until one of them fires, because the network layer posts its callbacks to the
 * main looper from a background thread. The api.alternate property moves category type 1 to
 * another endpoint.
 */
package unnamed

import android.os.Looper
import com.quavafen.wallpaper.bean.CollectionBean
import com.quavafen.wallpaper.bean.HomePosterBean
import com.quavafen.wallpaper.bean.WallPaperCategoryBean as Cat
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.vm.Lazy4DViewModel
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerDataTest {
    /**
     * The server thread writes this list while the test reads it, hence the concurrent list;
     * status and body are volatile for the same reason and are read fresh for every request.
     */
    private val hits = CopyOnWriteArrayList<String>()
    @Volatile private var status = 200
    @Volatile private var body = ""
    /**
     * JUnit makes a new instance for every test method, so each test gets its own server on a
     * fresh port and starts with an empty hits list.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            hits += "${ex.requestMethod} ${ex.requestURI}"
            val b = body.toByteArray()
            // A length of -1 means no body, so an empty body sends only the status.
            ex.sendResponseHeaders(status, if (b.isEmpty()) -1 else b.size.toLong())
            ex.responseBody.use { it.write(b) }
        }
        start()
        // From here on, URLs built from network.base.url point at this server.
        System.setProperty("network.base.url", "http://127.0.0.1:${address.port}/")
    }

    @After
    fun stop() {
        // Clearing both properties keeps later tests from reaching a stopped server or inheriting
        // the alternate endpoint.
        server.stop(0)
        System.clearProperty("network.base.url")
        System.clearProperty("api.alternate")
    }

    /** Starts a request and waits for the first callback: ("ok"|"fail") to its value. */
    private fun got(start: ((Any?) -> Unit, (Any?) -> Unit) -> Unit): Pair<String, Any?> {
        var r: Pair<String, Any?>? = null
        start({ r = "ok" to it }, { r = "fail" to it })
        // Up to 100 rounds of idling the main looper and then sleeping 50 ms, about 5 s in all;
        // the first callback that has run by the end of a round is returned.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); r?.let { return it }; Thread.sleep(50) }
        // No callback within that time fails the test.
        throw AssertionError("no callback")
    }

    /**
     * The success value must be a list holding exactly one category; single() throws otherwise.
     */
    private fun cat(r: Pair<String, Any?>) = (r.second as List<*>).single() as Cat

    @Test
    fun postersAndCollections() {
        // Two empty JSON objects still become two HomePosterBean instances; only their classes are
        // checked.
        body = "[{},{}]"
        val p = got { ok, f -> HomePosterRepository().getHomePosters(3, ok, f) }
        assertEquals(listOf(HomePosterBean::class.java, HomePosterBean::class.java), (p.second as List<*>).map { it!!.javaClass })
        body = "[]"
        // An empty array is a success with an empty list, not a failure.
        assertEquals("ok" to emptyList<Any>(), got { ok, f -> HomePosterRepository().getHomePosters(4, ok, f) })
        body = """{"":[{"categoryId":7,"title":"T"}]}"""
        val c = (got { ok, f -> HomePosterRepository().getCollections(2, 9, ok, f) }.second as List<*>).single() as CollectionBean
        assertEquals(7 to "T", c.categoryId to c.title)
        // The log keeps the order of the calls: getHomePosters sends its one argument as the only
        // query parameter, and getCollections(2, 9) sends its arguments in reverse order, 9 before
        // 2.
        assertEquals(listOf("GET /api/wallpaper/lockscreen/list?=3", "GET /api/wallpaper/lockscreen/list?=4",
            "GET /api/wallpaper/collection/list?=9&=2"), hits)
    }

    @Test
    fun categoriesFromBothEndpoints() {
        body = """{"":[{"id":5,"name":"A"}]}"""
        val d = cat(got { ok, f -> WallPaperCategoryFetcher().loadCategories(2, ok, f) })
        assertEquals(5 to "A", d.id to d.name)
        // A body whose array sits under another key makes the call fail rather than succeed with
        // an empty list.
        body = """{"x":[]}"""
        assertEquals("fail" to "", got { ok, f -> WallPaperCategoryFetcher().loadCategories(2, ok, f) })
        // With api.alternate set, type 1 goes to the root path and expects a bare JSON array,
        // while type 2 still uses the category endpoint and the wrapped form, as the hits below
        // show.
        System.setProperty("api.alternate", "true")
        body = """[{"id":9,"name":"B"}]"""
        val a = cat(got { ok, f -> WallPaperCategoryFetcher().loadCategories(1, ok, f) })
        assertEquals(9 to "B", a.id to a.name)
        body = """{"":[{"id":6}]}"""
        // This item has no name, so only its id is checked.
        assertEquals(6, cat(got { ok, f -> WallPaperCategoryFetcher().loadCategories(2, ok, f) }).id)
        assertEquals(listOf("GET /api/wallpaper/category/list?=2", "GET /api/wallpaper/category/list?=2",
            "GET /?=1", "GET /api/wallpaper/category/list?=2"), hits)
    }

    @Test
    fun lazy4DPostsCategories() {
        body = """{"":[{"id":3,"name":"C"}]}"""
        val vm = Lazy4DViewModel()
        // The view model reports through its categories LiveData rather than callbacks, so the
        // success lambda is registered as an observer before loading starts; observeForever needs
        // no lifecycle owner.
        val c = cat(got { ok, _ -> vm.categories!!.observeForever(ok); vm.loadCategories(6) })
        assertEquals(3 to "C", c.id to c.name)
        assertEquals(listOf("GET /api/wallpaper/category/list?=6"), hits)
    }

    @Test
    fun failuresReachFailureCallbacks() {
        // From here, every request gets HTTP 500 until the status is set back to 200.
        status = 500
        val repo = HomePosterRepository()
        assertEquals("fail" to "", got { ok, f -> repo.getHomePosters(1, ok, f) })
        assertEquals("fail" to "", got { ok, f -> repo.getCollections(1, 1, ok, f) })
        assertEquals("fail" to "", got { ok, f -> WallPaperCategoryFetcher().loadCategories(2, ok, f) })
        System.setProperty("api.alternate", "true")
        assertEquals("fail" to "", got { ok, f -> WallPaperCategoryFetcher().loadCategories(1, ok, f) })
        val vm = Lazy4DViewModel()
        // The view model posts null instead of failing, so its observer still receives a value,
        // which reaches got as a success.
        assertEquals("ok" to null, got { ok, _ -> vm.categories!!.observeForever(ok); vm.loadCategories(1) })
        status = 200
        // Even with status 200, an empty body and text that is not JSON both end in the failure
        // callback.
        for (b in listOf("", "not json")) {
            body = b
            assertEquals("fail" to "", got { ok, f -> repo.getCollections(1, 1, ok, f) })
        }
        // Each call above made exactly one request, and nothing was retried.
        assertEquals(listOf("GET /api/wallpaper/lockscreen/list?=1", "GET /api/wallpaper/collection/list?=1&=1",
            "GET /api/wallpaper/category/list?=2", "GET /?=1", "GET /api/wallpaper/category/list?=1",
            "GET /api/wallpaper/collection/list?=1&=1", "GET /api/wallpaper/collection/list?=1&=1"), hits)
    }
}
