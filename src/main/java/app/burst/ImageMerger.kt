/*
 * Composes a list of bitmaps into one ARGB_8888 grid image. mergeImages reads the shared
 * ShotConfigData.config for the column count and an optional header layout. It then sizes the
 * canvas from the margins, cells and spacing, fills it with color, and draws the header followed
 * by each shot in its cell. centerCrop chooses the source rectangle for every shot. headerView
 * inflates and lays out the header off screen so it can be drawn directly onto the canvas.
 */
package app.burst

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import shotconfig.ShotConfigData

/**
 * Lays the burst's shots into one image: the header of the burst's layout on top, then the shots
 * row by row in the layout's number of columns, each cropped to cellWidth x cellHeight with rounded
 * corners, on a background of color.
 */
object ImageMerger {
    fun mergeImages(
        context: Context,
        cellHeight: Int,
        images: List<Bitmap>,
        cellWidth: Int,
        margin: Int,
        spacing: Int,
        radius: Int,
        color: Int
    ): Bitmap {
        val config = ShotConfigData.config
        // With no config or no layout type there is one column. Otherwise the layout type's value
        // is used directly as the column count.
        val columns = config?.layoutType?.value ?: 1
        // This division rounds up. For example, 5 images in 2 columns give (5 + 1) / 2 = 3 rows,
        // and the last row holds one shot. An empty list gives 0 rows.
        val rows = (images.size + columns - 1) / columns
        val width = margin * 2 + columns * cellWidth + (columns - 1) * spacing
        // A headType value of 0 means no header. Any other value is inflated as a layout resource
        // at the inner width, which is the full width minus both margins.
        val header = config?.headType?.value?.takeIf { it != 0 }?.let { headerView(context, it, width - margin * 2) }
        val headerHeight = header?.let { it.measuredHeight + spacing } ?: 0
        // coerceAtLeast keeps the gap count at zero when there are no rows, so an empty list
        // produces a height of just the margins plus the header.
        val height = margin * 2 + headerHeight + rows * cellHeight + (rows - 1).coerceAtLeast(0) * spacing
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(color)
        header?.let {
            canvas.save()
            canvas.translate(margin.toFloat(), margin.toFloat())
            it.draw(canvas)
            canvas.restore()
        }
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        // Shots fill rows left to right. With 3 columns, shot 4 lands in column 1 of row 1: left =
        // margin + cellWidth + spacing, and top = margin + headerHeight + cellHeight + spacing.
        images.forEachIndexed { i, image ->
            val left = margin + (i % columns) * (cellWidth + spacing)
            val top = margin + headerHeight + (i / columns) * (cellHeight + spacing)
            val cell = RectF(left.toFloat(), top.toFloat(), (left + cellWidth).toFloat(), (top + cellHeight).toFloat())
            // save and restore confine each rounded clip to its own cell. Without them, every
            // later cell would be clipped to the intersection of all the earlier clips.
            canvas.save()
            canvas.clipPath(Path().apply { addRoundRect(cell, radius.toFloat(), radius.toFloat(), Path.Direction.CW) })
            canvas.drawBitmap(image, centerCrop(image, cellWidth, cellHeight), cell, paint)
            canvas.restore()
        }
        return result
    }

    /** The part of image with the cell's aspect ratio, centred. */
    private fun centerCrop(image: Bitmap, cellWidth: Int, cellHeight: Int): Rect {
        // The larger of the two ratios makes the crop fill the whole cell. For example, a 400x200
        // shot in a 100x100 cell gives scale 0.5, a 200x200 crop and Rect(100, 0, 300, 200).
        // coerceAtMost keeps any rounding inside the image.
        val scale = maxOf(cellWidth / image.width.toFloat(), cellHeight / image.height.toFloat())
        val w = (cellWidth / scale).toInt().coerceAtMost(image.width)
        val h = (cellHeight / scale).toInt().coerceAtMost(image.height)
        val x = (image.width - w) / 2
        val y = (image.height - h) / 2
        return Rect(x, y, x + w, y + h)
    }

    private fun headerView(context: Context, layout: Int, width: Int): View {
        val view = LayoutInflater.from(context).inflate(layout, null, false)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // layout places the view at its measured size so that draw can paint it, even though the
        // view is never attached to a window.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }
}
