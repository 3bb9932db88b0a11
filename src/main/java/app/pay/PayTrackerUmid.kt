package app.pay

import android.content.Context
import app.umid.UmidCodec
import com.google.gson.internal.h_2

/*
 * PayTracker's umid-token store. Left out of the build (build/excluded.txt): nothing calls it and
 * its token codec (app.umid.UmidCodec), preference store (PrefsStore) and key check (h_2) are not
 * in the tree.
 */
/** Encodes the token and stores it under "umidtk"; failures are ignored. */
@Synchronized
fun PayTracker.saveUmidToken(context: Context?, token: String?) {
    // Writes only when h_2.d is false for both keys and a context is given; otherwise the call
    // does nothing.
    if (!h_2.d("xxxwww_v2") && !h_2.d("umidtk") && context != null) {
        try {
            // Encoding or store errors are swallowed, so callers cannot tell if the token was
            // saved.
            val encoded = UmidCodec.encode(UmidCodec.key(), token)
            val map = HashMap<String, String>()
            map["umidtk"] = encoded
            PrefsStore.save(context, "xxxwww_v2", map)
        } catch (e: Throwable) {
        }
    }
}
