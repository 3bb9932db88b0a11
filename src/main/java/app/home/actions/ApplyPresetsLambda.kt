/*
 * Saves the three chosen presets under their settings keys, then applies them to the activity's
 * shot configuration in the same argument order.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity

class ApplyPresetsLambda(val activity: HomeActivity) : (Int, Int, Int) -> Unit {
    override fun invoke(selectedSizePreset: Int, previewPreset: Int, videoPreset: Int) {
        activity.settingsStore.putInt(activity.settingsStore.shotCountKey, selectedSizePreset)
        activity.settingsStore.putInt(activity.settingsStore.layoutTypeKey, previewPreset)
        activity.settingsStore.putInt(activity.settingsStore.headTypeKey, videoPreset)
        activity.applyShotConfig(selectedSizePreset, previewPreset, videoPreset)
    }
}
