package com.common.pay.bean

/** Posted (sticky) when a user who is not logged in became VIP by paying. */
class PaySuccessWithoutLoginEvent(val isAfterPaymentAutoShow: Boolean)
