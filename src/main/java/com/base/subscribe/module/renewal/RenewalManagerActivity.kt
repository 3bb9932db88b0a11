/*
 * Shows a subscription management screen: a header with the locally stored user's name, avatar and
 * VIP status, and a two-page pager that only a radio group can switch. The companion's launch
 * writes the dialog theme into a static field before starting the activity. onCreate inflates the
 * binding, links the radio buttons to pager positions 0 and 1, and fills the pager with FieldItem
 * then DynamicItem. It then fills the header from UserManager.
 */
package com.base.subscribe.module.renewal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.bumptech.glide.Glide
import common.setupWindow
import app.prefs.toFormat
import common.ActivityRenewalManagerBinding
import app.subscribe.ui2.ProtocolPagerAdapter
import pages.DynamicItem
import pages.FieldItem
import java.util.ArrayList

class RenewalManagerActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityRenewalManagerBinding

    @Keep
    companion object {
        /**
         * Process-wide state: each launch call overwrites it, and the last value stays until the
         * next call.
         */
        var cancelRenewalDialogTheme: Int = R.style.CancelRenewalDialog

        /**
         * 自动续费管理
         */
        @JvmStatic
        fun launch(context: Context, theme: Int = R.style.CancelRenewalDialog) {
            cancelRenewalDialogTheme = theme
            val intent = Intent(context, RenewalManagerActivity::class.java)
            // Unlike WebClientActivity, no FLAG_ACTIVITY_NEW_TASK is added for non-Activity
            // contexts here.
            ContextCompat.startActivity(context, intent, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityRenewalManagerBinding.inflate(layoutInflater)
        setupWindow(window)
        setContentView(mBinding.root)

        // Swiping is turned off, so the radio group is the only way to change pages.
        mBinding.viewPager.isUserInputEnabled = false

        mBinding.back.setOnClickListener { finish() }

        // Checked ids map to positions that must match the fragList order: rbAutoRenewal to 0
        // (FieldItem) and rbOpenRecord to 1 (DynamicItem); any other id leaves the page as it is.
        mBinding.rgRenewalPage.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbAutoRenewal) {
                mBinding.viewPager.currentItem = 0
            } else if (checkedId == R.id.rbOpenRecord) {
                mBinding.viewPager.currentItem = 1
            }
        }

        val fragList = ArrayList<Fragment>()
        fragList.add(FieldItem())
        fragList.add(DynamicItem())
        val adapter = ProtocolPagerAdapter(this, fragList)
        mBinding.viewPager.adapter = adapter

        // With no local user info, the name and avatar views keep their layout defaults.
        val userInfo = UserManager.getLocalUserInfo()
        userInfo?.let {
            // A null, empty or whitespace-only nickname falls back to the visitor string.
            mBinding.tvPersonName.text = if (it.nickName.isNullOrBlank()) getString(R.string.string_visitor) else it.nickName
            Glide.with(this)
                .load(it.avatar).placeholder(R.drawable.icon_default_user)
                .error(R.drawable.icon_default_user)
                .into(mBinding.ivPersonImg)
        }

        if (UserManager.isVip()) {
            mBinding.ivSubVipTag.visibility = View.VISIBLE
            // The VIP end time is the user's (the base library kept it under "key_vip_finish_at").
            val vipTime = userInfo?.let { if (it.isForeverVip()) -1L else it.vipExpireTimeTimestamp } ?: 0L
            if (vipTime == -1L) {
                mBinding.tvVipState.text = getString(R.string.str_vip_forever)
            } else if (vipTime > 0){
                // Any positive timestamp is shown as a yyyy-MM-dd date.
                mBinding.tvVipState.text = getString(R.string.str_vip_finish_time_info,
                    vipTime.toFormat("yyyy-MM-dd"))
            }
        } else {
            mBinding.ivSubVipTag.visibility = View.GONE
            mBinding.tvVipState.text = getString(R.string.str_no_vip)
        }

    }
}
