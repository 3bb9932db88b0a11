package app.launch

import android.app.Application

/**
 * The base of the manifest's application class: App runs its start-up work in onCreate after
 * this one.
 */
abstract class BaseApplication : Application()
