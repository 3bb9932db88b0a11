package app.subscribe.ui2

import app.prefs.PayStorage

/**
 * 创建存储对象
 */
object ObjectFactory : () -> Any{
    override fun invoke(): Any {
        // Returns a new PayStorage on every call.
        return PayStorage()
    }
}
