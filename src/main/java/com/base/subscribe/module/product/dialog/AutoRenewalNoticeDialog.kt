package com.base.subscribe.module.product.dialog

import android.content.Context
import android.os.Bundle
import app.subscribe.ui2.AutoRenewalNoticeDialogBinding
import app.subscribe.ui2.BaseDialog
import app.subscribe.ui2.ViewBindingLambda
import com.base.subscribe.R

/** What auto-renewal means (the older plans page's renewal link, app.subscribe.ui2.AutoRenewalSpan); confirm closes it. */
class AutoRenewalNoticeDialog(context: Context) : BaseDialog(context, R.style.SubDialogStyle) {
    val binding by lazy { ViewBindingLambda(this, 1).invoke() as AutoRenewalNoticeDialogBinding }

    /** The page's theme (SubConfig.themeRes) over the dialog's own. */
    fun setThemeStyle(style: Int) {
        if (style != 0) context.theme.applyStyle(style, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.confirm.setOnClickListener { dismiss() }
    }
}
