package com.tools.pay.platform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat's entry point back into the app; the manifest's `.wxapi.WXEntryActivity` and
 * `.wxapi.WXPayEntryActivity` are aliases of it. It hands results to WeChatPlatform.
 */
class RealWXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (WeChatPlatform.api?.handleIntent(intent, this) != true) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WeChatPlatform.api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        WeChatPlatform.onResp(resp)
        // A sign flow's result activity is finished by WeChatPlatform when it resumes.
        if (resp is PayResp || resp is SendAuth.Resp) finish()
    }
}
