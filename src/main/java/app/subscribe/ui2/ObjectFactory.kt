package app.subscribe.ui2

import com.tools.pay.PayStorage

/**
 * 创建存储对象
 */
object ObjectFactory : () -> Any{
    override fun invoke(): Any {
        // The pay SDK's store (an object: every call returns the same one).
        return PayStorage
    }
}
