/*
 * SubCallback handed to MultProductFragment by MultProductActivity. Only a successful payment has
 * an effect, which is a log line. Every other event is ignored, and onLogin returns false whether
 * or not auto is set.
 */
package com.base.subscribe.module.product

import logging.Logger
import com.base.subscribe.SubCallback
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.adapter.ProductAdapter

class MultProductCallback : SubCallback{
    override fun paySuccess(source: String, product: ProductEntity?) {
        Logger.log("MultProductActivity", "支付购买成功")
    }

    override fun loginSuccess(user: UserInfo?) {
    }

    override fun payFailed(source: String, product: ProductEntity?, code: Int, msg: String) {
    }

    /**
     * Returns false for both values of auto; what the caller does with false is decided outside
     * this class.
     */
    override fun onLogin(auto: Boolean): Boolean {
        return false
    }

    override fun clickProductItem(
        source: String,
        product: ProductEntity?,
        position: Int,
        viewholder: ProductAdapter.BaseProductViewHolder
    ) {
    }

    override fun onSelectedProductItem(
        source: String,
        product: ProductEntity?,
        position: Int,
        viewholder: ProductAdapter.BaseProductViewHolder
    ) {
    }

    override fun clickPay(source: String, product: ProductEntity?) {
    }

    override fun onPageShow(source: String) {
    }

}
