/*
 * Shows the subscription page: the header follows the SDK user flow, while each resume queries the
 * user again to choose between the subscription view and an empty state. The companion helpers
 * take the activity as an argument and handle back navigation, the records screen, the bank-card
 * page and cancellation. Cancellation asks for confirmation before launching the cancel job in the
 * activity's lifecycle scope.
 */
package com.tools.pay.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.tools.pay.AlertDialogBuilder
import com.tools.pay.CancelSubscriptionJob
import com.tools.pay.PaySdk
import com.tools.pay.QuickPayJsBridge
import com.tools.pay.R
import com.tools.pay.SubInfoLoader
import com.tools.pay.entity.User
import com.tools.pay.platform.PayWebActivity

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SubInfoActivity : AppCompatActivity() {
    internal var channelIndex: Int = -1
    internal var subId: String? = null
    private var title: String? = null

    /**
     * Read once from the "channels" int array extra on first access; when the extra is absent a
     * one-element array holding 1 is used, so the contains(15) check below fails by default.
     */
    internal val channels: IntArray by lazy {
        intent?.getIntArrayExtra("channels") ?: intArrayOf(1)
    }

    /**
     * Runs after onCreate and on every return to the screen, so the user and subscription state
     * are fetched again each time the page becomes visible.
     */
    override fun onResume() {
        super.onResume()
        refresh(this)
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        // The status bar takes the page background colour, and the light-status-bar flag is OR-ed
        // into the existing flags so any flags already set are kept.
        window.statusBarColor = ContextCompat.getColor(this, R.color.pay_page_bg)
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.pay_sdk_sub_info)
        // init must come after setContentView because it looks up views by id.
        init()
    }

    fun init() {
        findViewById<View>(R.id.back).setOnClickListener { onBackClicked(this, it) }
        findViewById<View>(R.id.sub_list).setOnClickListener { openRecords(this, it) }
        // The cancel button starts disabled; its listener is attached now, so it takes effect as
        // soon as the button is enabled.
        findViewById<View>(R.id.cancel_sub).apply {
            setOnClickListener { showCancelDialog(this@SubInfoActivity, it) }
            isEnabled = false
        }

        // The nullable lookup lets a layout without manage_bank skip this block; the underlined
        // link is shown only when 15 is among the channels.
        findViewById<TextView?>(R.id.manage_bank)?.apply {
            if (channels.contains(15)) {
                visibility = View.VISIBLE
                setTextColor(Color.parseColor("#FF6275"))
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener { openBankCards(this@SubInfoActivity, it) }
            } else {
                visibility = View.GONE
            }
        }

        // Views are looked up once, and each user emitted by the flow rebinds the header;
        // collection stops when the activity's lifecycle scope is cancelled.
        lifecycleScope.launch {
            var name = findViewById<TextView>(R.id.name)
            var date = findViewById<TextView>(R.id.date)
            var avatar = findViewById<ImageView>(R.id.avatar)
            var vip = findViewById<ImageView>(R.id.vip_badge)
            PaySdk.getUserFlow().collectLatest { user ->
                bindUser(user, name, avatar, vip, date)
            }
        }
    }

    /**
     * The ID line prefers bizId and falls back to id when bizId is empty, while a null user gets a
     * fixed label; the UI bridge's avatar loader runs in both cases when it is configured.
     */
    private fun bindUser(user: User?, name: TextView, avatar: ImageView, vip: ImageView, date: TextView) {
        if (user != null) {
            name.text = "ID：" + user.bizId.ifEmpty { user.id }
            PaySdk.getPayConfig().uiBridge?.loadAvatar?.invoke(avatar)
        } else {
            name.text = "游客"
            PaySdk.getPayConfig().uiBridge?.loadAvatar?.invoke(avatar)
        }

        if (user?.isVip == true) {
            // Visibility is written only when it actually changes.
            if (vip.visibility != View.VISIBLE) {
                vip.visibility = View.VISIBLE
            }

            // Lifetime members get a fixed coloured label instead of an expiry date.
            if (user.isForeverVip) {
                date.text = getString(R.string.pay_sdk_whole_life_vip)
                date.setTextColor(ColorStateList.valueOf(Color.parseColor("#FF6275")))
            } else {
                val label = getString(R.string.pay_sdk_expire_date)
                val endTime = "$label  ${user?.expireTime}"
                val span = SpannableString(endTime)
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF6275"))
                // With a 6-character label, the span runs from index 6 to the end, so the two
                // spaces and the expire time are coloured while the label keeps the default
                // colour.
                span.setSpan(foregroundColorSpan, label.length, span.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                date.text = span
            }
        } else {
            if (vip.visibility != View.GONE) {
                vip.visibility = View.GONE
            }
            // This branch covers both a null user and a non-VIP user.
            date.setText(R.string.pay_sdk_not_vip)
        }
    }

    companion object {
        /**
         * A null user or a VIP gets the subscription view plus a SubInfoLoader run in its own
         * coroutine; a non-VIP user sees the empty state instead and nothing is loaded.
         */
        fun refresh(activity: SubInfoActivity) {
            activity.lifecycleScope.launch {
                val user = PaySdk.queryUser()
                if (user == null || user.isVip) {
                    setEmptyState(activity, false)
                    activity.lifecycleScope.launch { SubInfoLoader(activity).load() }
                } else {
                    setEmptyState(activity, true)
                }
            }
        }

        fun onBackClicked(activity: SubInfoActivity, v: View?) {
            activity.onBackPressed()
        }

        /**
         * The empty view is toggled against both the info block and the record list, so the two
         * states are never visible together.
         */
        private fun setEmptyState(activity: SubInfoActivity, emptyState: Boolean) {
            if (emptyState) {
                activity.findViewById<View>(R.id.empty).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.sub_info).visibility = View.GONE
                activity.findViewById<View>(R.id.sub_list).visibility = View.GONE
            } else {
                activity.findViewById<View>(R.id.empty).visibility = View.GONE
                activity.findViewById<View>(R.id.sub_info).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.sub_list).visibility = View.VISIBLE
            }
        }

        /**
         * The cancel job starts only from the positive button and runs in the activity's lifecycle
         * scope, so leaving the page cancels it.
         */
        fun showCancelDialog(it: SubInfoActivity, v: View) {
            AlertDialogBuilder(it)
                .setMessage(it.getString(R.string.pay_sdk_cancel_sub_desc))
                .setPositiveButton(it.getString(R.string.ok)) { _ ->
                    it.lifecycleScope.launch { CancelSubscriptionJob.cancelSubscription(it) }
                }.show()
        }

        fun openRecords(it: SubInfoActivity, v: View) {
            val intent = Intent(it, SubRecordActivity::class.java)
            if (it !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            it.startActivity(intent)
        }

        fun openBankCards(it: SubInfoActivity, v: View) {
            // The shared bridge on PayWebActivity is replaced before the intent is sent, and the
            // page loads a bundled asset with an empty redirect URL and empty params.
            PayWebActivity.bridge = QuickPayJsBridge()
            val title = it.getString(R.string.pay_sdk_my_bank_card)
            val intent = Intent(it, PayWebActivity::class.java).apply {
                putExtra("title", title)
                putExtra("url", "file:///android_asset/card_list.html")
                putExtra("redirectUrl", "")
                putExtra("params", "")
            }
            it.startActivity(intent)
        }
    }
}
