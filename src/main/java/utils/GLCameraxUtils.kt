package utils

import android.app.Application

/** The GL camera library's handle on the application it was started with (textures load from its assets). */
class GLCameraxUtils(val application: Application) {
    companion object {
        /** Set when the GL library is started; nothing in the tree starts it. */
        var instance: GLCameraxUtils? = null
    }
}
