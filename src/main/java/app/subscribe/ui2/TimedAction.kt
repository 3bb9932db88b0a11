/*
 * Gives actions equality based on their class and creation time.
 */
package app.subscribe.ui2

abstract class TimedAction {
    val createdAt: Long = System.currentTimeMillis()

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Subclass instances of different classes are never equal, even when created in the same
        // millisecond.
        if (javaClass != other?.javaClass) return false
        other as TimedAction
        // Two instances of the same class created in the same millisecond are equal.
        return createdAt == other.createdAt
    }

    final override fun hashCode(): Int {
        return createdAt.hashCode()
    }
}
