/*
 * A shared no-op callback for places that require a () -> Unit.
 */
package app.launch

internal object ItemConfirmAction : () -> Unit {
    // 空回调，不执行任何操作
    override fun invoke() {
    }
}
