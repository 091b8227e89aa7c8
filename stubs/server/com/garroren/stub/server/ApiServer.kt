// Stand-in for the service's backend (the real one cannot be had): a small HTTP server on 127.0.0.1
// that answers the app's API calls from the in-memory State, reading and writing the app's own
// request and response classes with Moshi so that the JSON shapes agree.
package com.garroren.stub.server

import com.squareup.moshi.JsonDataException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * One endpoint: answer parses the request body and computes the reply; fail builds the endpoint's
 * reply for an error result and its message. The version check is answered during maintenance too.
 */
class Route(
    val checksMaintenance: Boolean,
    val fail: (result: String, message: String) -> Any,
    val answer: (body: String) -> Any
)

/** Thrown by an endpoint to answer with an error result (and its err_message) instead. */
class Rejected(val result: String, message: String) : Exception(message)

/** Thrown by an endpoint that the service's gateway gives up on: answered 504, with no body. */
class GatewayTimeout : Exception()

/**
 * Every API answer is HTTP 200 (the app's CustomRetryInterceptor takes other codes for network
 * errors) but a gateway timeout (504); errors are in the body as the app reads them. Images the app shows are served under
 * /images/, web pages (messages, genres) under /pages/.
 */
class ApiServer(val state: State) {
    constructor(seed: InputStream) : this(State.load(seed))

    /** Seeded from seed.json on the test classpath. */
    constructor() : this(ApiServer::class.java.getResourceAsStream("seed.json") ?: error("seed.json is not on the classpath"))

    private var server: HttpServer? = null

    /** Like http://127.0.0.1:PORT/ once started. */
    var baseUrl: String = ""
        private set

    private val routes = Handlers(state) { baseUrl }.routes +
        ProjectHandlers(state) { baseUrl }.routes +
        ConversionHandlers(state) { baseUrl }.routes +
        GroupHandlers(state) { baseUrl }.routes +
        OutcomeHandlers(state) { baseUrl }.routes

    private val json = State.moshi.adapter(Any::class.java)

    /** Starts on a free port and returns the base URL. */
    fun start(): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: GatewayTimeout) {
                exchange.sendResponseHeaders(504, -1)
            } catch (e: Exception) {
                // a fault of this stand-in: shown, and answered 500 so that the app's retry dialog shows it too
                System.err.println("ApiServer: ${exchange.requestURI}: $e")
                e.printStackTrace()
                try {
                    exchange.sendResponseHeaders(500, -1)
                } catch (ignored: IOException) {
                }
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "GET" && path.startsWith("/images/")) {
            val image = synchronized(state) { image(path) }
            if (image == null) {
                exchange.sendResponseHeaders(404, -1)
                return
            }
            send(exchange, image.contentType, image.bytes)
            return
        }
        // a page is the same read or posted to (the app posts the login to its web pages)
        if (path.startsWith("/pages/")) {
            val page = synchronized(state) { page(path) }
            if (page == null) {
                exchange.sendResponseHeaders(404, -1)
                return
            }
            send(exchange, "text/html; charset=UTF-8", page.toByteArray(Charsets.UTF_8))
            return
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val route = routes[path]
        val reply = synchronized(state) {
            if (route == null) {
                System.err.println("ApiServer: no endpoint $path")
                mapOf("result" to "NOT_FOUND", "return_data" to mapOf("err_message" to "未対応のAPIです: $path"))
            } else {
                reply(route, body)
            }
        }
        send(exchange, "application/json; charset=UTF-8", json.toJson(reply).toByteArray(Charsets.UTF_8))
    }

    private fun reply(route: Route, body: String): Any = try {
        if (route.checksMaintenance && state.maintenance.active) {
            route.fail("API_MAINTENANCE", state.maintenance.err_message)
        } else {
            route.answer(body)
        }
    } catch (e: Rejected) {
        route.fail(e.result, e.message ?: "")
    } catch (e: JsonDataException) {
        route.fail("BAD_PARAM_ERROR", Handlers.BAD_PARAM_MESSAGE)
    } catch (e: IOException) {
        // a body that is not JSON
        route.fail("BAD_PARAM_ERROR", Handlers.BAD_PARAM_MESSAGE)
    }

    /**
     * /images/member_icon/<member_id>: the icon the member uploaded; /images/step/<image_id>: a step
     * photo; /images/color/<RRGGBB>/<w>x<h>.png: a picture of the service (icon, slider, story...),
     * one solid colour.
     */
    private fun image(path: String): Image? {
        val parts = path.removePrefix("/images/").split('/')
        return when (parts.getOrNull(0)) {
            "member_icon" -> state.memberIcons[parts.getOrNull(1)?.toIntOrNull()]
            "step" -> state.stepImages[parts.getOrNull(1)?.toIntOrNull()]
            "color" -> {
                val colour = parts.getOrNull(1)?.takeIf { COLOUR.matches(it) } ?: return null
                val size = parts.getOrNull(2)?.let { SIZE.matchEntire(it) } ?: return null
                val (w, h) = size.destructured
                if (w.toInt() !in 1..2000 || h.toInt() !in 1..2000) return null
                Image(Png.solid(colour, w.toInt(), h.toInt()), "image/png", 0)
            }
            else -> null
        }
    }

    /**
     * /pages/message/<message_id>.html: a message (news, direct mail) as the service's web page shows it;
     * /pages/category/<category_id>.html: the genre's open projects, each linked to its page in the app.
     */
    private fun page(path: String): String? {
        Regex("""/pages/category/(\d+)\.html""").matchEntire(path)?.let { match ->
            val category = state.categories.firstOrNull { it.category_id == match.groupValues[1].toInt() } ?: return null
            val projects = state.projects.filter { category.category_id in it.category_ids && state.isOpen(it) }.joinToString("") {
                """<li><a href="garroren://${if (it.page_type == 2) "cp" else "sm"}/001/${it.project_id}">${it.name}</a>（${Endpoints.yen(it.listPrice)}円）</li>"""
            }
            return "<html><head><title>${category.category_name}</title></head><body><h1>${category.category_name}</h1><ul>$projects</ul></body></html>"
        }
        val id = Regex("""/pages/message/(\d+)\.html""").matchEntire(path)?.groupValues?.get(1)?.toInt() ?: return null
        val message = state.messages.firstOrNull { it.messageId == id } ?: return null
        return "<html><head><title>${message.title}</title></head><body><h1>${message.title}</h1>${message.body}</body></html>"
    }

    private companion object {
        val COLOUR = Regex("[0-9A-Fa-f]{6}")
        val SIZE = Regex("""(\d+)x(\d+)\.png""")
    }

    private fun send(exchange: HttpExchange, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
