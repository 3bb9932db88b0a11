/*
 * Forwards a switch toggle's checked state to checkNotificationPermission, ignoring the setting
 * id.
 */
package settings

class NotificationSwitchHandler(
    private val fragment: SettingFragment
) : (Int, Boolean) -> Unit {

    override fun invoke(settingId: Int, checked: Boolean) {
        SettingFragment.checkNotificationPermission(fragment, checked)
    }
}
