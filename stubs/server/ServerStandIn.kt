// A stand-in of the app's server for runs and tests on this machine; it is not the real server.
package standin

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class ServerStandIn(dataDir: File = File("stubs/server")) {
    private val gson = GsonBuilder().serializeNulls().create()
    private val filesDir = File(dataDir, "files").canonicalFile
    private val data: JsonObject = gson.fromJson(File(dataDir, "data.json").readText(), JsonObject::class.java)
    private val sites: JsonObject = data.getAsJsonObject("sites")
    private val apkName: String = data.getAsJsonObject("update").get("apk").asString
    private val bound = ConcurrentHashMap<String, String>()
    private val sockets = ConcurrentHashMap<String, WebSocket>()
    private val texts = ConcurrentHashMap<String, CopyOnWriteArrayList<String>>()

    val server = MockWebServer()
    @Volatile var offeredVersionCode: Int = data.getAsJsonObject("update").get("versionCode").asInt
    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"
    val socketUrl: String get() = "ws://127.0.0.1:${server.port}/websocket/"

    fun start(): ServerStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    fun shutdown() = server.shutdown()
    fun bindings(): Map<String, String> = HashMap(bound)
    fun connected(): Set<String> = HashSet(sockets.keys)
    fun received(deviceId: String): List<String> = texts[deviceId]?.toList() ?: emptyList()
    fun push(deviceId: String, text: String): Boolean = sockets[deviceId]?.send(text) ?: false

    private fun answer(request: RecordedRequest): MockResponse {
        val path = (request.path ?: "/").substringBefore('?')
        return when {
            path.startsWith("/websocket/") -> socket(path.removePrefix("/websocket/"))
            path.startsWith("/files/") -> file(path.removePrefix("/files/"))
            !path.startsWith("/api/") -> reply(404, "no route $path", null, 404)
            request.method != "POST" -> reply(405, "use POST for $path", null, 405)
            else -> api(path.removePrefix("/api/"), form(request.body.readUtf8()))
        }
    }

    private fun api(name: String, f: Map<String, String>): MockResponse = when (name) {
        "bindId" -> {
            val siteId = f["siteId"].orEmpty()
            val deviceId = f["deviceId"].orEmpty()
            when {
                !sites.has(siteId) -> reply(404, "站点 $siteId 不存在", null)
                deviceId.isEmpty() -> reply(400, "deviceId 为空", null)
                else -> { bound[deviceId] = siteId; reply(200, "ok", null) }
            }
        }
        "getList" -> {
            val siteId = f["siteId"].orEmpty()
            val site = sites.getAsJsonObject(siteId)
            if (site == null) reply(404, "站点 $siteId 不存在", null)
            else reply(200, "ok", mapOf(
                "codeUrl" to site.get("codeUrl")?.asString?.let(::absolute),
                "news" to site.getAsJsonArray("news").map { item ->
                    item.asJsonObject.entrySet().associate { (k, v) -> k to absolute(v.asString) }
                },
            ))
        }
        "checkUpdate" -> {
            val sent = f["versionCode"]?.trim()?.toIntOrNull()
            val offered = offeredVersionCode
            when {
                sent == null -> reply(400, "versionCode 无效: ${f["versionCode"]}", null)
                offered > sent -> reply(200, "ok", mapOf("versionCode" to offered, "url" to absolute("/files/$apkName")))
                else -> reply(200, "ok", null)
            }
        }
        else -> reply(404, "no api $name", null, 404)
    }

    private fun socket(deviceId: String): MockResponse {
        if (deviceId.isEmpty() || deviceId.contains('/')) return reply(404, "no device id", null, 404)
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                sockets.put(deviceId, webSocket)?.takeIf { it !== webSocket }?.cancel()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                texts.getOrPut(deviceId) { CopyOnWriteArrayList() }.add(text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                sockets.remove(deviceId, webSocket)
                webSocket.close(code, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                sockets.remove(deviceId, webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                sockets.remove(deviceId, webSocket)
            }
        })
    }

    private fun file(name: String): MockResponse {
        val f = File(filesDir, URLDecoder.decode(name, "UTF-8")).canonicalFile
        if (f.parentFile != filesDir || !f.isFile) return MockResponse().setResponseCode(404).setBody("no file $name")
        val type = when (f.extension.lowercase()) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "mp4" -> "video/mp4"
            "apk" -> "application/vnd.android.package-archive"
            "json" -> "application/json"
            else -> "application/octet-stream"
        }
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(f.readBytes()))
    }

    private fun reply(code: Int, msg: String, vo: Any?, http: Int = 200): MockResponse =
        MockResponse().setResponseCode(http).setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(gson.toJson(mapOf("code" to code, "msg" to msg, "vo" to vo)))

    private fun absolute(address: String): String =
        if (address.startsWith("http://") || address.startsWith("https://")) address
        else baseUrl + address.removePrefix("/")

    private fun form(body: String): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }
}
