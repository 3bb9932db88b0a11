/*
 * Shows a retention offer dialog chosen by SubscriptionHelper.selectedPlan, using only products
 * whose payChannel is 1. Plan one and plan two each report a show event and open their dialog with
 * a plan-specific pay callback. They also attach a dismiss listener that is given this activity.
 * Any other plan, or no eligible product, finishes the activity at once, and the screen is blocked
 * from screenshots.
 */
package com.common.pay.ui

import android.os.Bundle
import android.view.WindowManager
import com.base.subscribe.manager.SkuDataHolder
import app.pay.handlers.FinishRetentionAction
import app.pay.handlers.FinishRetentionActivityAction
import app.pay.handlers.Plan1RetainPayCallback
import app.pay.handlers.Plan2RetainPayCallback
import app.pay.sku.PlanType
import app.pay.sku.SubscriptionHelper
import retain.RetainPlanDialog
import retain.RetainPlanOneDialog
import app.ui.BaseActivity

class SubRetentionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // Each plan branch handles a null list and an empty filtered list the same way, as having
        // no offer.
        val skus= SkuDataHolder.getMultiProductList("")?.filter { it.payChannel== 1 }
        when (SubscriptionHelper.selectedPlan) {
            PlanType.PLAN_ONE -> {  // 加载挽留方案 1（单产品）
                if (skus == null || skus.isEmpty()){
                    finish()
                    return
                }
                SubscriptionHelper.paymentCallback?.invoke("show", mapOf("retain_dialog_PLAN1" to "retain_dialog_PLAN1"),0)
                // maxBy returns the first element with the highest key, so the first subscription
                // product wins. If no product is a subscription, the first product in the list is
                // used.
                val retentionSku = skus.maxBy {  if (SubscriptionHelper.isSubscription(it)) 1 else 0 }
                val retainDialog = RetainPlanOneDialog()
                retainDialog.sku=retentionSku
                retainDialog.setPayCallBack(Plan1RetainPayCallback(retainDialog))
                retainDialog.setOnDismissListener(FinishRetentionAction(this@SubRetentionActivity))
                val retenTag = "retain_plan1"
                retainDialog.show(supportFragmentManager, retenTag)
            }

            PlanType.PLAN_TWO -> {  // 加载挽留方案 2
                if (skus==null || skus.isEmpty()){
                    finish()
                    return
                }
                // Plan two needs a product whose skuType is 1; without one the activity closes
                // without showing or reporting anything.
                val retentionSku = skus.firstOrNull{it.skuType==1 }
                if (retentionSku==null){
                    finish()
                    return
                }
                SubscriptionHelper.paymentCallback?.invoke("show", mapOf("retain_dialog_PLAN2" to "retain_dialog_PLAN2"),0)
                val retainDialog = RetainPlanDialog()
                retainDialog.product=retentionSku
                retainDialog.setPayCallBack(Plan2RetainPayCallback(retainDialog))
                retainDialog.setOnDismissListener(FinishRetentionActivityAction(this@SubRetentionActivity))
                retainDialog.show(supportFragmentManager,"retain_plan2")
            }

            else -> {  // 其他方案直接结束
                finish()
            }
        }

    }
}
