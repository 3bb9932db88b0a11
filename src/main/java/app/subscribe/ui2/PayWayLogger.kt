package app.subscribe.ui2

object PayWayLogger : (String) -> Unit {
    /**
     * Only logs the sku tag; nothing else is changed.
     */
    override fun invoke(skuTag: String) {
        LogUtil.debug("MultProductFragment", "updatePayWay() 当前商品的特征值 => $skuTag")
    }
}
