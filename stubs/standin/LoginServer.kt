// Stand-in for the phone login backend (app.phonelogin.params.SytaRexApi), on 127.0.0.1:18082
// (setting login_base_url). "Sending" an SMS keeps a fresh six-digit code for the phone; login
// accepts only that code (once) and refuses anything else with 401 H4002, carrier tokens included
// (it never issued any). A login binds the phone to the billing stand-in's user of the device
// token "tk", as the real backend shares its users with the pay backend; it never makes a user VIP.
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.security.SecureRandom

object LoginServer {
    const val PORT = 18082

    private val gson = Gson()
    private val random = SecureRandom()
    private val codes = HashMap<String, String>()

    @Synchronized
    fun start() {
        StandIns.serve(PORT) { exchange -> handle(exchange) }
    }

    /** Test-only: the code the last SMS to [phone] carried, or null. */
    @Synchronized
    fun sentCode(phone: String): String? = codes[phone]

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val params: Map<*, *> = if (body.isBlank()) emptyMap<String, Any>() else gson.fromJson(body, Map::class.java)
        val phone = params["phone"] as? String
        val answer: Any? = when (exchange.requestURI.path) {
            "/api/v1/user/send/login/sms" -> if (phone.isNullOrBlank()) {
                envelope(400, "H4001")
            } else {
                codes[phone] = (100000 + random.nextInt(900000)).toString()
                envelope(200, "")
            }
            "/api/v1/user/login" -> if (phone != null && codes[phone] != null && codes[phone] == params["code"]) {
                codes.remove(phone)
                BillingServer.bindPhone(query["tk"].orEmpty(), phone)
                envelope(200, "")
            } else {
                envelope(401, "H4002")
            }
            else -> null
        }
        val bytes = (answer?.let { gson.toJson(it) } ?: "").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun envelope(code: Int, info: String) = mapOf("message" to mapOf("code" to code, "messageInfo" to info))
}
