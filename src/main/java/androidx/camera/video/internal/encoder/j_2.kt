package androidx.camera.video.internal.encoder

/** ZoomUpdateTask's name for the deferred-action runner (type 3: the camera's zoom range). */
typealias j_2 = androidx.camera.core.processing.l_2
