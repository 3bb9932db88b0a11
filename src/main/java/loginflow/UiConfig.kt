package loginflow

import android.graphics.drawable.Drawable

/** Texts and images of the carrier's authorisation page. */
data class UiConfig(
    val protocolName: String,
    val privacyName: String,
    val oneKeyLoginTitle: String,
    val codeLoginTitle: String,
    val smsLoginIcon: Drawable,
    val verifyDialogTitle: String,
    val agreeText: String,
    val cancelBackground: Drawable,
    val cancelText: String,
)
