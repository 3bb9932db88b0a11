package com.callaren.phonelogin.data

import com.tools.pay.net.Message

/** The login backend's answer: its status only (code 200, or e.g. 401 with reason H4002). */
class SytaRexResultBean(val message: Message? = null) : Bean
