package com.base.subscribe.bean

/** Honor IAP settings handed to the pay SDK's Honor set-up. */
class HonorInitConfig(val appId: String, val cpId: String, val callback: Any? = null)
