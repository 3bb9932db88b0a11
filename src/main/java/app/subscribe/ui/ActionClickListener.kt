/*
 * Dispatches clicks from several screens by an integer type: the subscription fragment's pay
 * button, a third-party notice link on the about screen, the camera torch toggle on the home
 * screen, and closing of text, content and watermark dialogs. The listener keeps no state of its
 * own; each branch casts target to the class it expects and works on that object's fields, so a
 * type paired with the wrong target throws ClassCastException. A pay click must have a selected
 * product and a network before the click is reported and a confirm dialog or payment starts.
 */
package app.subscribe.ui

import android.view.View
import android.widget.Toast
import app.layout.CustomTextDialog
import app.permission.PermissionGroups
import app.subscribe.dialog.ConfirmDialog as PayConfirmDialog
import logging.Logger
import app.subscribe.ui2.AppConfig
import app.subscribe.ui2.PayConfirmListener
import app.widget.ContentDialog
import com.base.subscribe.R
import com.product.base.ui.WebViewActivity
import com.quarolia.zsdksyxj.AboutActivity
import com.quarolia.zsdksyxj.home.HomeActivity
import ad.report.Analytics
import watermark.edit.WatermarkEditSheet

class ActionClickListener(val type: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> with(target as MultProductFragment) {
                val payType = selectedPayType()
                val tabSkuDetail = viewModel.selectedProduct()
                // A missing selection ends the click after the error log; nothing is reported or
                // paid.
                if (tabSkuDetail == null) {
                    Logger.e("MultProductFragment", "select skuDetail is null")
                    return
                }
                // 网络未获取
                if (!AppConfig.networkLazy.value.isAvailable()) {
                    Toast.makeText(context, R.string.string_network_error, Toast.LENGTH_SHORT).show()
                    return
                }
                Logger.info(
                    "XhReport",
                    "event = pay_click"
                )
                // The log line above is always written, but pay_click goes to Analytics only when
                // the SDK is enabled.
                if (Analytics.enabled) {
                    Analytics.track("pay_click", null, false)
                }
                // The pay click is reported to the subscription callback before the agreement
                // check, so it counts even when the confirm dialog then stops payment.
                subCallback?.clickPay(source, tabSkuDetail.createRealPayProductEntity(payType))
                if (tabSkuDetail.isSubProduct && !binding.agreementCheckBox.isChecked) {
                    // Subscription products without the agreement checked are confirmed in a dialog first
                    if (payConfirmDialog?.isShowing == true) return@with
                    viewModel.selectedProduct()?.let { skuDetail ->
                        context?.let { act ->
                            payConfirmDialog = PayConfirmDialog(act, skuDetail, PayConfirmListener(
                                this,skuDetail
                            )).apply {
                                // The fragment's payDialogCallback is the link on the VIP
                                // service agreement's name.
                                this.listener = this@with.payDialogCallback
                            }
                        }
                    }
                    // If context is null no new dialog is built, and any earlier payConfirmDialog
                    // instance is shown again.
                    payConfirmDialog?.show()
                } else {
                    startPay(tabSkuDetail, payType)
                }
            }
            1 -> with(target as AboutActivity) {
                // 第三方权利说明
                WebViewActivity.start(
                    this, R.string.str_base_third_party_info,
                    "https://static.example/app/third_party_information.html"
                )
            }
            2 -> with(target as HomeActivity) {
                val controller = cameraXController
                val onTorchChanged = this::updateFlashIcon
                // Without camera permission the click does nothing, not even an icon update.
                if (PermissionGroups.isGranted(controller.appContext, PermissionGroups.camera)) {
                    if (controller.camera?.cameraInfo?.hasFlashUnit() == true) {
                        controller.camera?.cameraControl?.let { cameraControl ->
                            controller.torchEnabled = !controller.torchEnabled
                            cameraControl.enableTorch(controller.torchEnabled)
                            onTorchChanged(controller.torchEnabled, true)
                        }
                    } else {
                        // A camera without a flash unit forces the stored state off and reports
                        // the flash as unavailable.
                        controller.torchEnabled = false
                        onTorchChanged(false, false)
                    }
                }
            }
            3 -> with(target as CustomTextDialog) {
                // The delete callback, if set, runs before the dialog is dismissed.
                onDeleteCallback?.invoke()
                dismiss()
            }
            4 -> with(target as ContentDialog) {
                dismiss()
            }
            else -> with(target as WatermarkEditSheet) {
                // The pending-edit flag is set first, so it is already true when the sheet's
                // dialog is dismissed.
                hasPendingEdit = true
                dialog.dismiss()
            }
        }
    }
}
