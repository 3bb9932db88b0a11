/*
 * For kind 0, stores the String argument into a Ref.ObjectRef<String> target. For any other kind,
 * the argument is ignored and target is run as a nullable no-argument function.
 */
package app.subscribe.ui2

import kotlin.jvm.internal.Ref

/** 合并的回调：kind 为 0 时记录 tag，其他情况执行可空的出错回调。 */
class TagOrRunnableLambda(val kind: Int, val target: Any?) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val tag = p1 as String
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<String>).element = tag
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as (() -> Unit)?)?.invoke()
            }
        }
    }
}
