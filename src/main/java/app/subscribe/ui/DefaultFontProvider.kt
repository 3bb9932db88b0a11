/*
 * Gives Lottie the default bold typeface for every requested font family, whatever name is passed.
 */
package app.subscribe.ui

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

class DefaultFontProvider : FontAssetDelegate() {
    override fun fetchFont(fontFamily: String?): Typeface {
        return Typeface.DEFAULT_BOLD
    }
}
