package com.common.pay

/** Settings the app may hand to [app.pay.sku.SubscriptionHelper.payConfig]. */
class AppPayConfig
