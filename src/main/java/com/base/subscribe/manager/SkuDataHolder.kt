package com.base.subscribe.manager

import app.subscribe.ui2.PaySupportConfig
import app.subscribe.ui2.SkuTimerLambda
import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/**
 * The skus loaded per page, kept in memory so a page opened later shows them at once.
 */
object SkuDataHolder {
    private val pages = ConcurrentHashMap<String, List<Sku>>()

    @Volatile
    private var lastPage: String? = null

    /** Whether a sku without page settings (`external`) may still be offered. */
    @Volatile
    private var allowExternalEmpty = true

    fun setAllowExternalEmpty(allow: Boolean) {
        allowExternalEmpty = allow
    }

    fun saveMultiProductList(page: String, skus: List<Sku>) {
        pages[page] = skus
        lastPage = page
    }

    /** The skus of [page]; for an empty page name, those of the page loaded last. */
    fun getMultiProductList(page: String): List<Sku>? {
        val key = if (page.isEmpty()) lastPage ?: return null else page
        return pages[key]
    }

    fun clear() {
        pages.clear()
        lastPage = null
    }

    fun isLocalMultiHadData(page: String): Boolean = !getMultiProductList(page).isNullOrEmpty()

    /**
     * A product for [sku], or null when its channel is not offered by [config] or it lacks page
     * settings that are required.
     */
    fun createNewSkuDetail(selected: Boolean, tag: String, sku: Sku, config: PayChanelConfig?): ProductEntity? {
        if (config != null && sku.payChannel !in config.supportPayChanelList) return null
        val external = SkuExternal.of(sku)
        if (external == null && !allowExternalEmpty) return null
        return ProductEntity(sku).apply {
            isCurrentSelected = selected
            this.external = external
        }
    }

    /** The products of [page]'s [skus], one per sku tag, with the skus of the other channels added to it. */
    fun mergeSkuList(page: String, selected: Boolean, skus: List<Sku>, config: PaySupportConfig): ArrayList<ProductEntity> {
        val products = LinkedHashMap<String, ProductEntity>()
        for (sku in skus) PaySdkManager.getSkuTag(sku) { tag ->
            val product = products[tag]
            if (product != null) product.putPaySku(sku.payChannel, sku)
            else createNewSkuDetail(selected, page, sku, config.config)?.let { products[tag] = it }
        }
        saveMultiProductList(page, skus)
        return ArrayList(products.values)
    }

    /** The single page's product: the first sku on an offered channel whose countdown has not run out, selected. */
    fun findSingleSku(page: String, skus: List<Sku>): ProductEntity? {
        val product = Ref.ObjectRef<ProductEntity>()
        for (sku in skus.filter { it.payChannel in PaySupportConfig.getSupportPayChanelList() }) {
            val external = SkuExternal.of(sku) ?: if (allowExternalEmpty) SkuExternal() else continue
            PaySdkManager.getTimerTag(sku, page, SkuTimerLambda(external, product, sku))
            if (product.element != null) break
        }
        return product.element
    }
}
