/*
 * Holds a retention offer's discount flag, discount amount and original price.
 */
package app.pay.sku

data class RetainData(
    val discountAmount: Long? = null,
    val isDiscount: Boolean = false,
    val originalPrice: Long? = null,
)
