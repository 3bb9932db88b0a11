/*
 * Builds a name from the sku and a price and passes it to a callback.
 */
package app.subscribe.ui2

import com.tools.pay.entity.Sku

/**
 * 创建计算sku模块名称
 */
class SkuNameBuilder(
    private val sku: Sku?,
    private val callback: ((String?) -> Unit)?
) : (String) -> Unit {
    override fun invoke(price: String) {
        // Sku name, price and sku type are joined with no separators; a null sku or field adds the
        // text null.
        val name = StringBuilder().apply {
            append(sku?.name)
            append(price)
            append(sku?.skuType)
        }.toString()
        // With no callback, the name is built and then dropped.
        callback?.invoke(name)
    }
}
