/*
 * Shows the current user's membership page: avatar, name, VIP badge, expiry text, a grid of perks
 * and an auto-cycling banner. Everything after the back button is set up only when
 * SubscriptionHelper.userStore returns a current user. A shared Ref.BooleanRef carries the
 * subscription state from a loader coroutine to the renewal-manager click handler, which reads it
 * when tapped.
 */
package com.common.pay.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.pay.adapter.VipBannerAdapter
import app.pay.adapter.VipFeatureAdapter
import app.ui.BaseActivity
import app.pay.handlers.SubscribeStateLoader
import app.pay.handlers.VipManageClickListener
import app.pay.sku.SubscriptionHelper
import app.pay.sku.VipFeatureData
import app.prefs.toFormat
import com.bumptech.glide.Glide
import com.common.pay.R
import com.common.pay.databinding.ActivityPayVipUserInfoBinding
import com.lib.banner.BannerDriver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class PayVipUserInfoActivity : BaseActivity() {

    var binding: ActivityPayVipUserInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayVipUserInfoBinding.inflate(layoutInflater)
        // binding was assigned on the line above, so this assertion cannot fail; later accesses
        // still use safe calls.
        setContentView(binding!!.root)

        //顶部背景
        binding?.vipInfoIvTopBg?.let {
            Glide.with(it.context).load(R.drawable.ic_pay_img_top_bg).into(it)
        }
        binding?.vipInfoIvBack?.setOnClickListener {
            finish()
        }


        // 数据回显
        val me = SubscriptionHelper.userStore.currentUser()
        me?.let { user ->
            // 头像与基本信息
            binding?.vipInfoIvHeader?.let {
                Glide.with(it.context)
                    .load(user.avatar)
                    .placeholder(R.drawable.ic_pay_user_head_img)
                    .error(R.drawable.ic_pay_user_head_img)
                    .into(it)
            }
            binding?.vipInfoName?.text = user.nickName
            binding?.vipInfoIvLogo?.visibility = if (user.isVip()) View.VISIBLE else View.GONE

            // 会员到期信息
            binding?.vipInfoExpireDate?.text = when {
                // Order matters: the non-VIP case is checked first, then lifetime membership, and
                // only a timed membership shows its expiry timestamp as yyyy-MM-dd.
                !user.isVip() -> getString(R.string.pay_str_not_vip)
                user.isForeverVip() -> getString(R.string.v_s_u_f)
                else -> getString(
                    R.string.v_f_t,
                    user.vipExpireTimeTimestamp.toFormat("yyyy-MM-dd")
                )
            }
            // A mutable box shared by the loader coroutine and the click listener, so the listener
            // sees whatever the loader has stored; until then it holds false.
            var isNormalSub= Ref.BooleanRef()

            // The loader runs as the coroutine body, so it is cancelled together with the
            // activity's lifecycle.
            lifecycleScope.launch(
                block = SubscribeStateLoader(isNormalSub),
            )
            // 续费管理按钮
            binding?.vipInfoTvRenewalManager?.setOnClickListener(VipManageClickListener(
                user = user,
                isOnSubscribe = isNormalSub,
                activity = this@PayVipUserInfoActivity,
            ))

            // VIP权益 RecyclerView
            binding?.vipInfoRvVipFeature?.run {
                layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
                adapter = VipFeatureAdapter(VipFeatureData.featureList)
            }

            // VIP Banner ViewPager2
            binding?.vipInfoVp2Good?.apply {
                adapter = VipBannerAdapter(VipFeatureData.goodList)
                // 启动 Banner 自动刷新
                BannerDriver(this).run {
                    //指示器
                    binding?.vipInfoGoodIndicator?.attachTo(this@apply)
                    // The indicator is connected before the driver is tied to the activity
                    // lifecycle, and attach() then starts the cycling.
                    attachToLifecycle(this@PayVipUserInfoActivity)
                    attach()
                }
            }
        }

    }

    companion object {
        const val defaultCode = 0

    }
}
