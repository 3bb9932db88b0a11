package watermark

/** Posted on EventBus when the shown watermark changed outside a layout pass and must be redrawn. */
open class WatermarkChangeEvent(var noChanged: Boolean = false)

/** Posted when a brand image finished loading into the watermark; it redraws the overlay. */
class BrandImageEvent : WatermarkChangeEvent() {
    var loaded: Boolean
        get() = noChanged
        set(value) {
            noChanged = value
        }
}
