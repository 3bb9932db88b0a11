package androidx.camera.core

/** ViewBindingLambda's name for the deferred-action runner (type 2: the banner indicator refresh). */
typealias v_2 = androidx.camera.core.processing.l_2
