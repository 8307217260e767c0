// Stand-in for the app's REST server, which can't be had here: a small HTTP server on a loopback
// port (okhttp's MockWebServer) answering the ApiService paths in the envelope BaseObserver reads,
// from an in-memory store seeded by seed.json beside this file. Writes change the store.
package standin.server

import app.util.AesCrypto
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class ApiStandInServer(seedJson: String = defaultSeed()) {

    private val moshi = Moshi.Builder().build()
    private val anyAdapter = moshi.adapter<Any>(Any::class.java)
    private val mapType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    private val seed: Map<String, Any?> = moshi.adapter<Map<String, Any?>>(mapType).fromJson(seedJson)!!

    @Suppress("UNCHECKED_CAST")
    private val account = seed["account"] as Map<String, Any?>
    @Suppress("UNCHECKED_CAST")
    private val publicPaths = seed["public"] as List<String>
    @Suppress("UNCHECKED_CAST")
    private val refused = seed["refused"] as Map<String, String>
    @Suppress("UNCHECKED_CAST")
    private val statuses = seed["statuses"] as Map<String, Map<String, Any?>>
    /** Question files the CDN serves (path → questions), sent encrypted as the app reads them. */
    @Suppress("UNCHECKED_CAST")
    private val files = deepCopy(seed["files"] ?: emptyMap<String, Any?>()) as Map<String, Any?>
    @Suppress("UNCHECKED_CAST")
    val store: MutableMap<String, Any?> = deepCopy(seed["data"]) as MutableMap<String, Any?>

    private val tokens = mutableSetOf<String>()
    private var nextId = 1000
    private val server = MockWebServer()

    /** Every request the app sent, as "METHOD path?query", for runs that print what happened. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Starts on a loopback port and returns the base URL to give the app. */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@ApiStandInServer) {
                handle(request)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.trim('/')
        val method = request.method ?: "GET"
        requests.add("$method $path" + (url.encodedQuery?.let { "?$it" } ?: ""))
        val form = formOf(request)
        if (path in files) return questionFile(path)
        // Downloads (course videos): any file under files/ answers a few bytes, like a CDN, without a login.
        if (method == "GET" && path.startsWith("files/")) return MockResponse().setBody("stand-in file $path")

        if (path !in publicPaths && !authorized(request)) {
            return reply(401, null, "Unauthenticated.")
        }
        refused[path]?.let { return reply(422, null, it) }
        statuses[path]?.let { return reply((it["status"] as Double).toInt(), null, it["message"] as String) }

        return when {
            method == "POST" && path == "v1/login" -> login(form["username"], form["password"] == account["password"])
            method == "POST" && path == "v1/login/captcha" -> login(form["username"], form["captcha"] == account["captcha"])
            method == "POST" && path == "v1/captcha/login/native" -> reply(200, null)
            method == "POST" && path == "v1/logout" -> {
                tokens.remove(bearer(request))
                reply(200, null)
            }
            method == "GET" -> read(path, url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" })
            else -> write(method, path, form)
        }
    }

    /**
     * A question file: its JSON, AES/CBC-encrypted with the app's key and the iv of the part entry
     * whose file_url names it, as Base64 text.
     */
    private fun questionFile(path: String): MockResponse {
        val part = store.values.filterIsInstance<List<*>>().flatten().filterIsInstance<Map<*, *>>().first { it["file_url"] == path }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(AesCrypto.aesKey.toByteArray(Charsets.US_ASCII), "AES"),
            IvParameterSpec((part["iv"] as String).toByteArray()))
        val body = Base64.getEncoder().encodeToString(cipher.doFinal(anyAdapter.toJson(files[path]).toByteArray()))
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "text/plain").setBody(body)
    }

    private fun login(username: String?, secretMatches: Boolean): MockResponse {
        if (username != account["username"] || !secretMatches) {
            return reply(422, null, account["refusal"] as String)
        }
        val token = UUID.randomUUID().toString()
        tokens.add(token)
        return reply(200, mapOf("access_token" to token, "token_type" to "Bearer",
            "uuid" to account["uuid"], "status" to if ((store["v1/close/status"] as? Map<*, *>)?.get("closing") == true) 99 else 0,
            "login_count" to 1, "completed_step" to 1))
    }

    /** GET: the stored value under "path?key=value" for a query key it is filtered by, else under the path. */
    private fun read(path: String, query: Map<String, String>): MockResponse {
        val page = query["page"]?.toIntOrNull() ?: 1
        val key = query.filterKeys { it != "page" }.entries
            .map { "$path?${it.key}=${it.value}" }.firstOrNull { it in store } ?: path
        if (key !in store) return reply(404, null, "Not Found")
        val value = store[key]
        // One page of data: later pages are empty lists.
        return reply(200, if (value is List<*> && page > 1) emptyList<Any>() else value)
    }

    /**
     * POST appends the form to a stored list (with a new id) or replaces a stored object; it also
     * sets the flags of a sibling ".../status" to true, DELETE sets them to false. PUT and PATCH merge the form
     * into the stored object, or into the item of the parent list with that id. DELETE removes the
     * item of the parent list with that id, or of the ids[] given.
     */
    @Suppress("UNCHECKED_CAST")
    private fun write(method: String, path: String, form: Map<String, String>): MockResponse {
        val statusKey = "$path/status"
        (store[statusKey] as? MutableMap<String, Any?>)?.let { status ->
            status.keys.filter { status[it] is Boolean }.forEach { status[it] = method != "DELETE" }
        }
        val value = store[path]
        val parent = path.substringBeforeLast('/')
        val id = path.substringAfterLast('/')
        val siblings = store[parent] as? MutableList<Any?>
        val item = siblings?.firstOrNull { (it as? Map<*, *>)?.get("id")?.toString()?.removeSuffix(".0") == id } as? MutableMap<String, Any?>
        return when (method) {
            "POST" -> when (value) {
                is MutableList<*> -> {
                    val created = (form + ("id" to (nextId++).toString())).toMutableMap<String, Any?>()
                    if (path.endsWith("orders")) created["order_sn"] = "C" + created["id"] // an order is paid by its number
                    (value as MutableList<Any?>).add(created)
                    reply(200, created)
                }
                is MutableMap<*, *> -> {
                    (value as MutableMap<String, Any?>).putAll(form)
                    reply(200, value)
                }
                else -> reply(200, if (statusKey in store) store[statusKey] else null)
            }
            "PUT", "PATCH" -> {
                val target = value as? MutableMap<String, Any?> ?: item
                    ?: return reply(404, null, "Not Found")
                target.putAll(form.filterValues { it.isNotEmpty() })
                reply(200, target)
            }
            "DELETE" -> {
                if (item != null) siblings.remove(item)
                val ids = form["ids[]"]?.split(',') ?: emptyList()
                (value as? MutableList<Any?>)?.removeAll { (it as? Map<*, *>)?.get("id")?.toString()?.removeSuffix(".0") in ids }
                reply(200, null)
            }
            else -> reply(405, null, "Method Not Allowed")
        }
    }

    private fun formOf(request: RecordedRequest): Map<String, String> {
        val fields = mutableMapOf<String, String>()
        request.requestUrl!!.let { url ->
            url.queryParameterNames.filter { it.endsWith("[]") }.forEach { fields[it] = url.queryParameterValues(it).joinToString(",") }
        }
        val type = request.getHeader("Content-Type") ?: ""
        if (type.startsWith("application/x-www-form-urlencoded")) {
            request.body.readUtf8().split('&').filter { it.isNotEmpty() }.forEach {
                val (k, v) = it.split('=', limit = 2).map { part -> URLDecoder.decode(part, "UTF-8") } + listOf("")
                fields[k] = if (k.endsWith("[]") && fields[k] != null) fields[k] + "," + v else v
            }
        }
        return fields
    }

    private fun bearer(request: RecordedRequest) = request.getHeader("Authorization")?.substringAfterLast(' ')

    private fun authorized(request: RecordedRequest) = bearer(request) in tokens

    private fun reply(status: Int, data: Any?, message: String = ""): MockResponse {
        val body = mapOf(
            "status_code" to status, "code" to 0, "message" to message, "errors" to "",
            "data" to data, "links" to mapOf("next" to null),
            "server_time" to System.currentTimeMillis() / 1000
        )
        return MockResponse().setResponseCode(status)
            .setHeader("Content-Type", "application/json")
            .setBody(anyAdapter.serializeNulls().toJson(body))
    }

    private fun deepCopy(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key as String to deepCopy(it.value) }
        is List<*> -> value.mapTo(ArrayList()) { deepCopy(it) }
        // Moshi reads every JSON number as a Double; whole ones go back out without a fraction.
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        else -> value
    }

    companion object {
        fun defaultSeed(): String =
            ApiStandInServer::class.java.getResourceAsStream("seed.json")!!.bufferedReader().use { it.readText() }
    }
}
