package buffer.util

import java.io.EOFException
import x9.c_2
import x9.q
import x9.v_2

/**
 * Compares bytes[1 until bytesLimit] with segment data from segmentPos onward; bytes[0] is not
 * compared here.
 */
object BufferUtil {
    @JvmField
    val HEX_DIGITS = "0123456789abcdef".toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun rangeEquals(
        segment: v_2,
        segmentPos: Int,
        bytes: ByteArray,
        bytesLimit: Int
    ): Boolean {
        var currentSegment = segment
        var pos = segmentPos
        var limit = currentSegment.c
        var currentData = currentSegment.a

        var byteIndex = 1

        while (byteIndex < bytesLimit) {
            // At the end of a segment, move to the next one via f; the !! throws if the chain ends
            // before bytesLimit is reached.
            if (pos == limit) {
                currentSegment = currentSegment.f!!
                currentData = currentSegment.a
                pos = currentSegment.b
                limit = currentSegment.c
            }

            if (currentData[pos] != bytes[byteIndex]) {
                return false
            }

            pos++
            byteIndex++
        }
        return true
    }

    /**
     * Returns the string up to but not including the line break at [newline], a LF optionally
     * preceded by a CR. Either way the
     * line break is consumed from the buffer.
     */
    @JvmStatic
    @Throws(EOFException::class)
    fun readUtf8Line(buffer: c_2, newline: Long): String {
        // The newline > 0 check keeps u() from reading index -1 when the buffer starts with LF.
        return if (newline > 0 && buffer.u(newline - 1L) == '\r'.code.toByte()) {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = buffer.N(newline - 1L)
            buffer.skip(2L)
            result
        } else {
            // Read everything until '\n', then skip the '\n'.
            val result = buffer.N(newline)
            buffer.skip(1L)
            result
        }
    }

    /**
     * Matches the bytes of [buffer] against the trie of [options] and returns the index of the
     * selected option, or -1 if none matches. Returns -2 instead when [selectTruncated] is set and
     * the buffer runs out before the match is decided.
     */
    @JvmStatic
    fun select(
        buffer: c_2,
        options: q,
        selectTruncated: Boolean
    ): Int {
        // An empty buffer has no head segment, so it returns without reading the trie.
        val head: v_2 = buffer.a ?: return if (selectTruncated) -2 else -1

        var headData: ByteArray = head.a
        var headPos = head.b
        var headLimit = head.c

        val triet = options.b
        var triePos = 0

        var result = -1

        var currentSegment: v_2? = head

        outer@ while (true) {
            // Each node starts with two ints: scanOrSelect (negative means a literal run of that
            // many bytes, positive means that many choices), then the option index ending at this
            // prefix, or -1.
            val scanOrSelect = triet[triePos++]
            val prefixIndex = triet[triePos++]
            if (prefixIndex != -1) result = prefixIndex
            // A null currentSegment means the whole buffer was consumed. The loop exits and
            // returns -2 if selectTruncated, otherwise the last matched prefix.
            if (currentSegment == null) break

            var nextStep = 0
            if (scanOrSelect < 0) {
                // Scan: each trie byte must match the next buffer byte in turn.
                val size = -1 * scanOrSelect
                val choicesEnd = triePos + size
                while (true) {
                    val b = headData[headPos++].toInt() and 0xff

                    if (b != triet[triePos++]) return result
                    val scanComplete = triePos == choicesEnd

                    if (headPos == headLimit) {
                        val nextSegment = currentSegment!!.f!!
                        currentSegment = nextSegment
                        headPos = nextSegment.b
                        headLimit = nextSegment.c
                        headData = nextSegment.a
                        // Segments form a ring, so reaching head again means the buffer is
                        // exhausted. Running out in the middle of a literal counts as truncated.
                        if (nextSegment === head) {
                            if (!scanComplete) break@outer
                            currentSegment = null
                        }
                    }

                    if (scanComplete) {
                        nextStep = triet[triePos]
                        break
                    }
                }

            } else {
                // Select: look the buffer byte up among the choices.
                val b = headData[headPos++].toInt() and 0xff
                val selectionEnd = triePos + scanOrSelect

                while (true) {
                    if (triePos == selectionEnd) {
                        return result
                    }

                    if (b == triet[triePos]) {
                        // Next-step ints follow the choice bytes. With 3 choices at p..p+2, the
                        // step for the choice at p+1 is at p+4.
                        nextStep = triet[triePos + scanOrSelect]

                        if (headPos == headLimit) {
                            val nextSegment = currentSegment!!.f!!
                            currentSegment = nextSegment
                            headPos = nextSegment.b
                            headLimit = nextSegment.c
                            headData = nextSegment.a
                            if (nextSegment === head) {
                                currentSegment = null
                            }
                        }
                        break
                    }

                    triePos++
                }
            }

            // A non-negative step is a final option index. A negative one is the negated trie
            // offset of the next node, so -40 continues at 40.
            if (nextStep >= 0) return nextStep
            triePos = -nextStep
        }

        return if (selectTruncated) -2 else result
    }
}
