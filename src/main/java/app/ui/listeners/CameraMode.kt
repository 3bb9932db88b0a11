package app.ui.listeners

/**
 * The camera screen's modes, in the order HomeActivity's mode switch reads their ordinals.
 */
enum class CameraMode {
    Mode_Photo,
    Mode_Video,
    Mode_Shot
}
