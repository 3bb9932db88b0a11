package com.base.subscribe.bean;

import androidx.annotation.Nullable;

import com.tools.pay.entity.Sku;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One product of a purchase page: its sku, the same product's sku per pay channel, its page
 * settings and whether it is selected.
 */
public class ProductEntity {
    public Sku sku;
    public SkuExternal external;
    public boolean isCurrentSelected;
    public boolean isXhDefaultSelected;
    private final Map<Integer, Sku> paySkus = new LinkedHashMap<>();

    public ProductEntity() {
    }

    public ProductEntity(Sku sku) {
        this.sku = sku;
        this.external = SkuExternal.of(sku);
        putPaySku(sku.getPayChannel(), sku);
    }

    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    public SkuExternal getExternal() {
        return external;
    }

    public void setExternal(SkuExternal external) {
        this.external = external;
    }

    public boolean isCurrentSelected() {
        return isCurrentSelected;
    }

    public void setCurrentSelected(boolean selected) {
        isCurrentSelected = selected;
    }

    public boolean isXhDefaultSelected() {
        return isXhDefaultSelected;
    }

    public void setXhDefaultSelected(boolean selected) {
        isXhDefaultSelected = selected;
    }

    /** The sku to pay with on a channel, or null when the product is not sold there. */
    @Nullable
    public Sku getPaySku(int payChannel) {
        return paySkus.get(payChannel);
    }

    public void putPaySku(int payChannel, Sku sku) {
        paySkus.put(payChannel, sku);
    }

    /** Auto-renewing subscription (skuType 2). */
    public boolean isSubProduct() {
        return sku != null && sku.getSkuType() == 2;
    }

    /** The renewal period's unit, from customBusinessType: 周, 月, 季, 天, 年; "" when unknown. */
    public String getRenewalPeriod() {
        if (sku == null) {
            return "";
        }
        switch (sku.getCustomBusinessType()) {
            case 5:
            case 120:
                return "周";
            case 2:
            case 121:
                return "月";
            case 1:
                return "季";
            case 3:
                return "天";
            case 0:
            case 122:
                return "年";
            default:
                return "";
        }
    }

    /** A copy standing for the sku of the given channel, as it is paid. */
    public ProductEntity createRealPayProductEntity(int payType) {
        ProductEntity entity = new ProductEntity();
        Sku paySku = getPaySku(payType);
        entity.sku = paySku != null ? paySku : sku;
        entity.external = external;
        entity.isCurrentSelected = isCurrentSelected;
        entity.isXhDefaultSelected = isXhDefaultSelected;
        entity.paySkus.putAll(paySkus);
        return entity;
    }
}
