package app.permission

/**
 * Permissions asked for together, and the rationale shown while the system asks for those of them
 * that are still missing.
 */
class PermissionRequest(
    val permissions: List<String>,
    val rationale: ((List<String>) -> DialogContent)? = null,
)
