/*
 * Holds a watermark's type code and its ordered parts, with value equality over both, so two
 * instances match when their types and part lists are equal.
 */
package watermark

class WatermarkInfo(val type: Int, val parts: List<WatermarkProperty>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatermarkInfo) return false

        if (type != other.type) return false
        if (parts != other.parts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + parts.hashCode()
        return result
    }

    override fun toString(): String {
        return "WatermarkInfo(type=$type, part=$parts)"
    }

}
