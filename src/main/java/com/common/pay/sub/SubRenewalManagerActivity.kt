/*
 * Subclasses the default renewal-manager screen, giving it this module's layout and keeping the
 * base user-info setup unchanged.
 */
package com.common.pay.sub

import com.base.subscribe.template.SubDefaultRenewalManagerActivity
import com.common.pay.R

class SubRenewalManagerActivity :SubDefaultRenewalManagerActivity(){

    override fun onBindingLayout() = R.layout.activity_sub_renewal_manager

    override fun setUserInfo() {
        super.setUserInfo()
        // 此处可以粘帖埋点
    }

    companion object{ const val defaultCode = 0}
}
