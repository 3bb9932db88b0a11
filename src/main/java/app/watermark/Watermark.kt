/*
 * One picker entry: icon and name resource ids, type number, background.
 */
package app.watermark

data class Watermark(
    val image: Int,
    val name: Int,
    val type: Int,
    val bgImage: Int?,
)
