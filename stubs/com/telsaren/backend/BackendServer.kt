/*
 * Stand-in for the app's REST backend: the server behind com.telsaren.lib.net.remote.service.RequestService,
 * which cannot be had here. A small HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 that serves every
 * path of RequestService with the envelope the client reads ({code, msg, data}; success is code 200). It keeps what
 * is posted and answers from it (BackendStore.kt); what only a server holds comes from backend-data.json beside it.
 *
 * In-process (tests, the start command): BackendServer.start(port = 0), then point NetConfig.baseUrl at .baseUrl;
 * .log lists each request (method, path, result code, whether its sign checked out); stop() ends it.
 * As its own process on port 8088: see README.md ("Stand-ins in stubs/").
 */
package com.telsaren.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

class BackendServer private constructor(private val http: HttpServer) {

    /** One request as the server saw it; signed is null when it carried no sign header. */
    data class Entry(val method: String, val path: String, val code: Int, val signed: Boolean?) {
        override fun toString() = "$method /$path -> $code" + if (signed == false) " (bad sign)" else ""
    }

    val baseUrl = "http://127.0.0.1:${http.address.port}/"

    private val entries = CopyOnWriteArrayList<Entry>()

    /** The requests served so far, oldest first. */
    val log: List<Entry> get() = entries.toList()

    /** Called on the server's thread after each request, e.g. to print it. */
    var onRequest: ((Entry) -> Unit)? = null

    private val data = readData()

    private val store = BackendStore(data) { baseUrl }

    private val secret = data["sign_secret"] as? String ?: ""

    init {
        http.createContext("/") { exchange ->
            try {
                serve(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun serve(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trimStart('/')
        val headers = exchange.requestHeaders
        val body = exchange.requestBody.readBytes()
        val contentType = headers.getFirst("Content-Type") ?: ""
        val upload = if (contentType.startsWith("multipart/")) multipart(body, contentType) else null
        val params = query(exchange.requestURI.rawQuery) + if (upload == null) jsonParams(body) else emptyMap()
        val signed = headers.getFirst("sign")?.let { it.equals(sign(headers, params), ignoreCase = true) }
        val call = BackendStore.Call(method, path, params, headers.getFirst("ApiToken"), headers.getFirst("lang") == "en", upload)
        val reply = try {
            store.answer(call)
        } catch (e: Exception) {
            BackendStore.Reply.json(500, 500, e.toString(), null)
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
        exchange.responseBody.write(reply.body)
        val entry = Entry(method, path, reply.code, signed)
        entries += entry
        onRequest?.invoke(entry)
    }

    /** What RequestHeaderUtils signs: ApiToken, appv, platform, v and the params, key+value in key order, then the secret. */
    private fun sign(headers: Headers, params: Map<String, String>): String {
        val signed = sortedMapOf<String, String>()
        for (name in listOf("ApiToken", "appv", "platform", "v")) headers.getFirst(name)?.let { signed[name] = it }
        signed.putAll(params)
        val text = signed.entries.joinToString("") { it.key + it.value } + secret
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }

    /** A JSON object body as text values (the client sends text; a number is written as it reads). */
    private fun jsonParams(body: ByteArray): Map<String, String> {
        val map = runCatching { json.fromJson(String(body, Charsets.UTF_8)) as? Map<*, *> }.getOrNull() ?: return emptyMap()
        return map.entries.filter { it.value != null }.associate { (key, value) ->
            key.toString() to when (value) {
                is Double -> if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
                is String -> value
                else -> json.toJson(value)
            }
        }
    }

    /** The first part of a multipart body that carries a file. */
    private fun multipart(body: ByteArray, contentType: String): BackendStore.Upload? {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return null
        // ISO-8859-1 maps each byte to one char and back, so the file's bytes survive the split.
        for (part in String(body, Charsets.ISO_8859_1).split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val type = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(head)?.groupValues?.get(1)
            val bytes = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            return BackendStore.Upload(String(name.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8), type, bytes)
        }
        return null
    }

    companion object {
        internal val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

        private fun readData(): Map<String, Any?> {
            val text = BackendServer::class.java.getResourceAsStream("backend-data.json")!!.use { String(it.readBytes(), Charsets.UTF_8) }
            @Suppress("UNCHECKED_CAST")
            return json.fromJson(text) as Map<String, Any?>
        }

        /** Starts on 127.0.0.1; port 0 takes a free port (see baseUrl). */
        fun start(port: Int = 0): BackendServer =
            BackendServer(HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0))

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8088)
            server.onRequest = { println(it) }
            println("backend stand-in serving ${server.baseUrl}")
        }
    }
}
