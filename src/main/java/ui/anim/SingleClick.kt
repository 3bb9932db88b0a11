package ui.anim

import android.view.View
import app.media.DebounceClickListener
import kotlin.jvm.internal.Ref

/** A click listener that takes one click per 500 ms and drops the taps in between. */
fun View.setOnSingleClickListener(action: (View) -> Unit) =
    setOnClickListener(DebounceClickListener(Ref.LongRef(), 500L, action))
