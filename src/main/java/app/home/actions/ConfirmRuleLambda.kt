/*
 * Tracks the rule-confirm click and stores that the rule has been shown.
 */
package app.home.actions

import analytics.Analytics
import com.quarolia.zsdksyxj.home.HomeActivity

class ConfirmRuleLambda(val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        Analytics.track(2, "click", "btn", "rule_sure")
        activity.settingsStore.putBoolean(activity.settingsStore.ruleShownKey, true)
    }
}
