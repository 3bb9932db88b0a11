/*
 * Holds one backing store whose type depends on the constructor used. The list constructor sets
 * kind 0 and wraps entries. The kind constructor holds device-uuid preferences for kind 2 and a
 * reusable item queue for other kinds. obtain and release work only with the queue, while values,
 * isEmpty2 and toString for kind 0 need the list.
 */
package util.pool

import android.content.Context
import com.callaren.phonelogin.PhoneLoginHelper
import entry.ListEntry
import item.PoolItem
import java.util.ArrayDeque
import java.util.Queue

abstract class AbstractPool : BusinessUserHolder {

    constructor(store: List<ListEntry>) {
        this.kind = 0
        this.store = store
    }

    val kind: Int
    val store: Any

    constructor(kind: Int) {
        this.kind = kind
        // Kind 2 keeps the device uuid preferences; every other kind keeps a queue of reusable items.
        this.store = if (kind == 2) {
            PhoneLoginHelper.application.getSharedPreferences("sp_phone_login_device_uuid", Context.MODE_PRIVATE)
        } else {
            ArrayDeque<PoolItem>(20)
        }
    }

    fun obtain(): PoolItem {
        // An empty queue falls back to the subclass's createItem, so obtain never returns null.
        return (store as Queue<PoolItem>).poll() ?: createItem()
    }

    fun release(item: PoolItem) {
        with(store as Queue<PoolItem>) {
            // The pool keeps at most 20 items; items released beyond that are dropped.
            if (size < 20) offer(item)
        }
    }

    final override fun toString() =
        when (kind) {
            0 -> {
                val data = store as List<ListEntry>
                buildString {
                    // An empty list gives an empty string rather than "values=[]".
                    if (data.isNotEmpty()) {
                        append("values=")
                        append(data.toTypedArray().contentToString())
                    }
                }
            }
            else -> super.toString()
        }

    final override val values: List<ListEntry>
        get() {
            return store as List<ListEntry>
        }

    final override fun isEmpty2(): Boolean {
        return with(store as List<ListEntry>) {
            // A list holding one empty entry also counts as empty, so [emptyEntry] gives true.
            isEmpty() || size == 1 && get(0).isEmpty()
        }
    }

    abstract fun createItem(): PoolItem
}
