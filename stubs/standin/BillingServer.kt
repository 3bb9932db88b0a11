// Stand-in for the pay SDK's billing backend (com.tools.pay.net.Request and the platforms), on
// 127.0.0.1:18081 (setting pay_base_url). It keeps guest users by device token (query parameter
// "tk"), the SKU list below and the orders made; users are not VIP and orders stay unpaid. Only a
// test's own call (markPaid, bindCard) changes that.
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

object BillingServer {
    const val PORT = 18081

    private val gson = Gson()
    private var nextId = 1000

    private class Account(val id: String, var vip: Int = 0, var hasCard: Boolean = false, var phone: String? = null)

    /** Accounts by device token; logout and cancel drop the token's account. */
    private val accounts = HashMap<String, Account>()
    private val orders = HashMap<String, String>()

    /** How many guests were registered, so tests can see a re-registration. */
    @Volatile
    var registrations = 0
        private set

    /** The products on sale: one per pay channel the SDK offers (WeChat, Alipay, DouGong, KuaiQian). */
    val skus: List<Map<String, Any>> = listOf(
        sku("vip_month_wx", 0, 2, 30, "连续包月", 1800, 3000, 2),
        sku("vip_year_ali", 1, 1, 365, "年度会员", 9800, 19800, 0),
        sku("vip_year_dg", 12, 1, 365, "年度会员", 9800, 19800, 0) + ("subChannel" to 1),
        sku("vip_forever_kq", 15, 1, -1, "永久会员", 19800, 39800, 4),
    )

    /** period: the customBusinessType of the product's period (2 month, 0 year, 4 forever). */
    private fun sku(id: String, channel: Int, type: Int, days: Int, name: String, price: Long, original: Long, period: Int) =
        mapOf<String, Any>(
            "id" to id, "payChannel" to channel, "skuType" to type, "days" to days, "name" to name,
            "showPrice" to price, "originalPrice" to original, "subscribePrice" to price, "customBusinessType" to period,
        )

    /** Test-only: how long the backend takes to answer. */
    @Volatile
    var delayMillis = 0L

    @Synchronized
    fun start() {
        StandIns.serve(PORT) { exchange -> Thread.sleep(delayMillis); handle(exchange) }
    }

    /** Test-only: the backend now reports this device's user as VIP. */
    @Synchronized
    fun markPaid(token: String) {
        accounts[token]?.vip = 1
    }

    /** Test-only: forgets every user and order, as a new backend would. */
    @Synchronized
    fun reset() {
        accounts.clear()
        orders.clear()
    }

    /** Test-only: this device's user has a KuaiQian bank card bound. */
    @Synchronized
    fun bindCard(token: String) {
        accounts[token]?.hasCard = true
    }

    /** The login stand-in signed this device's user in with [phone] (the backends share their users). */
    @Synchronized
    fun bindPhone(token: String, phone: String) {
        accounts[token]?.phone = phone
    }

    /** Test-only: the order the backend made for a SKU last, or null. */
    @Synchronized
    fun lastOrderFor(skuId: String): String? = orders.entries.lastOrNull { it.value == skuId }?.key

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val params: Map<*, *> = if (body.isBlank()) emptyMap<String, Any>() else gson.fromJson(body, Map::class.java)
        val token = query["tk"].orEmpty()
        val account = accounts[token]
        val path = exchange.requestURI.path
        val answer: Any? = when {
            path == "/api/v2/user/login" && exchange.requestHeaders.getFirst("Register") != null -> {
                val isNew = account == null
                val user = account ?: Account("u${++nextId}").also { accounts[token] = it }
                registrations++
                ok(userJson(user) + ("isNewUser" to isNew))
            }
            path == "/api/v1/user/logout" -> ok(null).also { accounts.remove(token) }
            account == null -> envelope(300, "H3015", null)
            path == "/api/v1/user/info" -> ok(userJson(account))
            path == "/api/v1/user/cancel" -> ok(userJson(account)).also { accounts.remove(token) }
            path == "/api/v1/sku/skuAll" -> ok(skus)
            path == "/api/v1/user/subscribe/info" -> ok(emptyMap<String, Any>())
            path == "/api/v1/sku/payment/pay" -> order(params)?.let { id ->
                val sku = skus.first { it["id"] == params["skuId"] }
                if (sku["payChannel"] == 1) {
                    ok(mapOf("payOrderId" to id, "orderInfo" to "app_id=standin&out_trade_no=$id&total_amount=${sku["showPrice"]}"))
                } else {
                    ok(mapOf("payOrderId" to id, "appId" to "wxstandin", "partnerId" to "standin", "prepayId" to "prepay_$id",
                        "packageValue" to "Sign=WXPay", "nonceStr" to id, "timeStamp" to "0", "sign" to "standin"))
                }
            } ?: envelope(400, "H4001", null)
            path.startsWith("/api/v1/sku/payment/") && orders.containsKey(path.substringAfterLast("/")) ->
                ok(mapOf("isPaySuccess" to false, "isSignSuccess" to false))
            path == "/api/v1/payment/dou/gong/pay" ->
                order(params)?.let { ok(mapOf("qrCode" to "standin-qr-$it")) } ?: envelope(400, "H4001", null)
            path == "/api/v1/quick/money/pay" -> when {
                !account.hasCard -> envelope(400, "H4303", null)
                else -> order(params)?.let { ok(mapOf("payOrderId" to it)) } ?: envelope(400, "H4001", null)
            }
            else -> null
        }
        val bytes = (answer?.let { gson.toJson(it) } ?: "").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun order(params: Map<*, *>): String? {
        val skuId = params["skuId"] as? String ?: return null
        if (skus.none { it["id"] == skuId }) return null
        return "o${++nextId}".also { orders[it] = skuId }
    }

    private fun userJson(a: Account) = mapOf("id" to a.id, "bizId" to a.id, "nickName" to "游客${a.id}", "vip" to a.vip,
        "phoneNum" to a.phone, "paymentThirdPlatformUserId" to a.phone?.let { "p${a.id}" })

    private fun ok(result: Any?) = envelope(200, "", result)

    private fun envelope(code: Int, info: String, result: Any?) =
        mapOf("message" to mapOf("code" to code, "messageInfo" to info), "result" to result)
}
