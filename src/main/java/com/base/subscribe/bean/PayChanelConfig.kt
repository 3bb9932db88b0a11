package com.base.subscribe.bean

/** Pay channels a page offers, in order. */
class PayChanelConfig(val supportPayChanelList: List<Int>)
