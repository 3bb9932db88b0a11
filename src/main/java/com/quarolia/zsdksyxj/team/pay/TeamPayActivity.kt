package com.quarolia.zsdksyxj.team.pay

import android.app.Activity
import android.content.Intent
import app.picker.ui.ClickHandler
import app.subscribe.ui.MultiClickListener2
import app.subscribe.ui.SecondaryClickListener2
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity2
import app.binding.TeamPayBinding
import app.media.Resource
import app.team.TeamUserStore
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.team.mine.MyTeamActivity
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.launch
import team.pay.PayClickListener

/**
 * Buying (or, with NEXT_SUB, renewing) the team edition through the pay SDK, and joining a team
 * with its code.
 */
class TeamPayActivity : BaseActivity2() {
    val binding by lazy { TeamPayBinding.inflate(layoutInflater) }
    val viewModel by viewModels<TeamPayViewModel>()

    /** The product the pay button buys; null until the SKUs are loaded. */
    var skuDetails: Sku? = null
        private set
    private var payChannel = PaySdk.PAY_CHANNEL_WX
    private var shown = emptyList<Sku>()

    override fun createContentView(): View = binding.root

    override fun initView() {
        val nextSub = intent.getBooleanExtra(NEXT_SUB, false)
        binding.tvTitle.setText(if (nextSub) R.string.team_pay_renew_title else R.string.team_pay_title)
        // A member renewing the team's subscription is in a team already.
        binding.joinTeamBtn.visibility = if (nextSub) View.GONE else View.VISIBLE
        binding.payChannelWx.setOnClickListener { selectPayOption(PaySdk.PAY_CHANNEL_WX) }
        binding.payChannelAli.setOnClickListener(ClickHandler(5, this))
        binding.agreementCheck.setOnClickListener(SecondaryClickListener2(4, this))
        binding.payBtn.setOnClickListener(MultiClickListener2(4, this))
        binding.joinTeamBtn.setOnClickListener(PayClickListener(2, this))
        viewModel.skus.observe(this) { selectPayOption(payChannel) }
        viewModel.loadSkus()
    }

    fun setAgreementChecked(checked: Boolean) {
        binding.agreementCheck.isActivated = checked
    }

    /** Shows the products of [channel] and selects the first. */
    fun selectPayOption(channel: Int) {
        payChannel = channel
        binding.payChannelWx.isSelected = channel == PaySdk.PAY_CHANNEL_WX
        binding.payChannelAli.isSelected = channel == PaySdk.PAY_CHANNEL_ALI
        shown = viewModel.skus.value.orEmpty().filter { it.payChannel == channel }
        binding.productArea.removeAllViews()
        shown.forEachIndexed { index, sku ->
            val item = LayoutInflater.from(this).inflate(R.layout.team_pay_layout_product_item, binding.productArea, false)
            item.findViewById<TextView>(R.id.name).text = sku.name
            item.findViewById<TextView>(R.id.price_text).text = "¥%.2f".format(sku.showPrice / 100.0)
            item.setOnClickListener { selectOption(index) }
            binding.productArea.addView(item)
        }
        selectOption(0)
    }

    /** Selects the [index]th product shown. */
    fun selectOption(index: Int) {
        skuDetails = shown.getOrNull(index)
        for (i in 0 until binding.productArea.childCount) {
            binding.productArea.getChildAt(i).isSelected = i == index
        }
    }

    /** Pays for the selected product; the SDK shows a failure itself. */
    fun startPayment() {
        val sku = skuDetails ?: return
        PaySdk.pay(this, sku, paySuccess = {
            lifecycleScope.launch {
                runCatching { TeamUserStore.refresh() }
                finish()
            }
        })
    }

    /** Asks for the team code as the join button does, once the phone is bound. */
    class JoinTeamAction(private val activity: TeamPayActivity) : () -> Unit {
        override fun invoke() = PayClickListener(2, activity).onClick(null)
    }

    /** A joined team opens its page; a refused code is said so. */
    class JoinTeamCallback(private val activity: TeamPayActivity) : (Resource<Any?>) -> Unit {
        override fun invoke(result: Resource<Any?>) {
            if (result is Resource.ResourceSuccess) {
                Toast.makeText(activity, R.string.team_join_success, Toast.LENGTH_SHORT).show()
                activity.startActivity(Intent(activity, MyTeamActivity::class.java))
                activity.finish()
            } else {
                Toast.makeText(activity, R.string.team_join_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val NEXT_SUB = "NEXT_SUB"

        fun start(activity: Activity, nextSub: Boolean) {
            activity.startActivity(Intent(activity, TeamPayActivity::class.java).putExtra(NEXT_SUB, nextSub))
        }
    }
}
