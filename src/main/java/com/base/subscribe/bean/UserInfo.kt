package com.base.subscribe.bean

/** The subscribe layer's user is the pay SDK's user. */
typealias UserInfo = com.tools.pay.entity.User
