package config

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.pay.sku.SubscriptionHelper

/**
 * The camera screen's settings: the burst layout (shot count, column layout and header, stored as
 * ordinals), whether the burst rules were confirmed, and the custom watermark text.
 */
class AppConfig(private val context: Context) {
    val shotCountKey = "shot_count"
    val layoutTypeKey = "layout_type"
    val headTypeKey = "head_type"
    val ruleShownKey = "rule_shown"
    val customTextKey = "custom_text"

    fun prefs(): SharedPreferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) = prefs().edit().putInt(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = prefs().edit().putBoolean(key, value).apply()

    val customText: String?
        get() = prefs().getString(customTextKey, null)

    /**
     * For a paid feature: opens the plans page for source; onVip runs at once only for a VIP user.
     */
    fun requireVip(activity: Activity, source: String, onVip: () -> Unit) =
        SubscriptionHelper.openPlansPage(activity, source, onVip)
}
