package image

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** Glide request options shared by the pay pages. */
object GlideOptions {
    /** A card image with rounded corners. */
    val cardConfig: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(24))
}
