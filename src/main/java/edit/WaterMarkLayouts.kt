package edit

import watermark.edit.WaterMarkLayoutParams

/**
 * Placement of each of the 16 watermark styles. Each read gives a fresh WaterMarkLayoutParams,
 * because the show area writes its visible rect into the params of the watermark it shows.
 */
object WaterMarkLayouts {
    val detailed get() = WaterMarkLayoutParams(0.7f, 1.2f)
    val simple get() = WaterMarkLayoutParams(0.7f, 1.2f)
    val orthogonal get() = WaterMarkLayoutParams(0.7f, 1.2f)
    val work get() = WaterMarkLayoutParams(0.75f, 1.2f)
    val card get() = WaterMarkLayoutParams(0.75f, 1.2f)
    val altitudeInfo get() = WaterMarkLayoutParams(0.8f, 0.8f)
    val worldClock get() = WaterMarkLayoutParams(0.75f, 1.2f)
    val location get() = WaterMarkLayoutParams(0.7f, 1.0f)
    val detailedLocation get() = WaterMarkLayoutParams(0.7f, 1.0f)
    val modern get() = WaterMarkLayoutParams(0.8f, 1.0f)
    val contactCard get() = WaterMarkLayoutParams(0.7f, 1.0f)
    val coordinates get() = WaterMarkLayoutParams(0.75f, 1.2f)
    val directionTime get() = WaterMarkLayoutParams(0.7f, 1.2f)
    val scientific get() = WaterMarkLayoutParams(0.7f, 1.2f)
    val generalCard get() = WaterMarkLayoutParams(0.8f, 1.5f)
    val simpleDetailed get() = WaterMarkLayoutParams(0.7f, 1.0f, centered = true)
}
