package app.media

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * A utility class that provides "Debounced Click" functionality.
 * A click is only processed if more than [debounceMillis] have passed
 * since the last accepted click.
 *
 * @param lastClickTime Holder of the time of the last accepted click.
 * @param debounceMillis The time interval in milliseconds to ignore subsequent clicks.
 * @param clickAction A lambda function that contains the actual click logic.
 */
class DebounceClickListener(
    val lastClickTime: Ref.LongRef,
    val debounceMillis: Long,
    val clickAction: (View) -> Unit
) : View.OnClickListener {

    /**
     * The LongRef may be shared, so listeners given the same holder debounce together.
     */
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()

        // Check if the time elapsed since the last valid click exceeds the threshold
        if (currentTime - lastClickTime.element > debounceMillis) {
            lastClickTime.element = currentTime

            // Execute the primary click action
            clickAction(v)
        }
    }
}
