package effects

/**
 * The preview filters offered by the filter selector. NONE shows the camera image unchanged.
 */
enum class FilterType {
    NONE,
    WARM,
    COOL,
    GRAY,
    VIVID
}
