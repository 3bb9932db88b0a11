/*
 * Supplies NetworkApi and PayApi instances built by NetworkService. The init block wraps each
 * ApiProvider in f9.a_2 unless it already is one, and getNetworkApi and getPayApi read through
 * those stored providers. reset does nothing, and createWrapper hands this module to a new
 * PayDelegate.
 */
package app.launch

import app.api.NetworkApi
import app.api.PayApi
import app.network.NetworkService

class PayModule() : WatermarkEditor() {
    val self: PayModule = this@PayModule

    var networkApiProvider: h9.a_2<NetworkApi>
    var payApiProvider: h9.a_2<PayApi>

    init {
        val networkProvider: h9.a_2<NetworkApi> = ApiProvider(0)
        networkApiProvider = if (networkProvider !is f9.a_2<*>) f9.a_2(networkProvider) else networkProvider
        val payProvider: h9.a_2<PayApi> = ApiProvider(1)
        payApiProvider = if (payProvider !is f9.a_2<*>) f9.a_2(payProvider) else payProvider
    }

    /**
     * Type 0 builds a NetworkApi and type 1 builds a PayApi. Any other type throws AssertionError,
     * and a null from create throws NullPointerException. The unchecked cast to T relies on each
     * type being paired with its matching API.
     */
    class ApiProvider<T>(val type: Int) : h9.a_2<T> {
        override fun get(): T {
            when (this.type) {
                0 -> return (NetworkService.instance().create(NetworkApi::class.java)
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")) as T
                1 -> return (NetworkService.instance().create(PayApi::class.java)
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")) as T
                else -> throw AssertionError(this.type)
            }
        }

    }

    override fun getNetworkApi(): NetworkApi = (networkApiProvider.get() as NetworkApi)

    override fun getPayApi(): PayApi = (payApiProvider.get() as PayApi)

    override fun reset() {}

    override fun getDisabledFlags(): Set<Boolean?> = emptySet<Boolean?>()

    override fun createWrapper(): PayDelegate = PayDelegate(self)
}
