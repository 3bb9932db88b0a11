package app.subscribe.ui2

import android.app.Application
import android.content.Context

/** The application the subscribe layer was started with ([com.base.subscribe.SubInitManager.init]). */
object AppContext {
    lateinit var app: Application

    val context: Context
        get() = app
}
