// Stand-in for the report SDK's ad service on 127.0.0.1:18083 (R.string.report_base_url): a plain
// replacement, not the real service. It answers /einit, /jinit, /ibu, /jevent and the uploads
// (/event, behaviour /collect) in the shapes ad/report parses, from the state below, which starts
// as a new organic install: no campaign (jkey "0"), no AppLog (code 0), ibu fetched (result 1).
package standin

import com.sun.net.httpserver.HttpExchange
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object ReportStandIn {
    const val PORT = 18083

    /** The /einit config: campaign fields, jkey ("0": no AppLog) and jappkey. */
    @Volatile var campaign: JSONObject = JSONObject().put("jkey", "0")
    /** /jinit: 0 no AppLog, 1 start AppLog with appLogKey, 2 not decided yet. */
    @Volatile var appLogCode = 0
    @Volatile var appLogKey: String? = null
    @Volatile var ibuResult = 1
    @Volatile var ibuIss = 0
    /** The next this many requests get HTTP 503, as in an outage. */
    val outage = AtomicInteger()
    /** Paths whose result is not ready yet: answered ret 200 without data. */
    val notReady: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Uploaded events (/event, /collect) and the path of every request answered. */
    val events = CopyOnWriteArrayList<JSONObject>()
    val requests = CopyOnWriteArrayList<String>()

    @Synchronized
    fun start() {
        StandIns.serve(PORT) { handle(it) }
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            if (outage.getAndUpdate { n -> if (n > 0) n - 1 else 0 } > 0) return reply(exchange, 503, "{}", path)
            val tk = query(exchange.requestURI.rawQuery)["tk"]
            val answer = if (tk.isNullOrEmpty()) {
                JSONObject().put("ret", 401).put("msg", "unknown app key")
            } else {
                val data = data(path, body) ?: return reply(exchange, 404, "{}", path)
                JSONObject().put("ret", 200).apply { if (path !in notReady) put("data", data) }
            }
            reply(exchange, 200, answer.toString(), path)
        } finally {
            exchange.close()
        }
    }

    private fun data(path: String, body: String): JSONObject? = when (path) {
        "/einit" -> campaign
        "/jinit" -> JSONObject().put("code", appLogCode).put("jappkey", appLogKey)
        "/ibu" -> JSONObject().put("result", ibuResult).put("iss", ibuIss)
        // The verdict: events go on to AppLog only while AppLog is on for this app.
        "/jevent" -> JSONObject(body).let { event ->
            JSONObject().put("status", if (appLogCode == 1) 1 else 0).put("data",
                JSONObject().put("key", event.optString("key")).put("value", event.optJSONObject("value") ?: JSONObject()))
        }
        "/event", "/collect" -> JSONArray(body).let { array ->
            for (i in 0 until array.length()) events += array.getJSONObject(i)
            JSONObject().put("count", array.length())
        }
        else -> null
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun reply(exchange: HttpExchange, code: Int, text: String, path: String) {
        requests += path
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
