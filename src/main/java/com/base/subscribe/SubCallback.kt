package com.base.subscribe

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.adapter.ProductAdapter

/** What the app hears from the older plans page ([app.subscribe.ui.MultProductFragment]) opened from [source]. */
interface SubCallback {
    fun paySuccess(source: String, product: ProductEntity?)
    fun loginSuccess(user: UserInfo?)
    fun payFailed(source: String, product: ProductEntity?, code: Int, msg: String)

    /** Whether the app signs the user in itself; false lets the page open its login. */
    fun onLogin(auto: Boolean): Boolean
    fun clickProductItem(source: String, product: ProductEntity?, position: Int, viewholder: ProductAdapter.BaseProductViewHolder)
    fun onSelectedProductItem(source: String, product: ProductEntity?, position: Int, viewholder: ProductAdapter.BaseProductViewHolder)
    fun clickPay(source: String, product: ProductEntity?)
    fun onPageShow(source: String)
}
