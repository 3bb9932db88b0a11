package com.quarolia.zsdksyxj

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.runners.model.FrameworkMethod
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.lang.reflect.Method
import java.time.Duration

/**
 * The start command (README): launches the program under Robolectric as Android would, the
 * manifest's application and then its launcher activity, and writes a PNG of the screen.
 * With "consent" it accepts the consent dialog as a new user and shows the screen that follows.
 * Named so that Surefire does not run it as a test.
 */
@RunWith(ScreenshotRun.Host::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreenshotRun {
    @Test
    fun start() {
        val out = File(System.getProperty("screenshot.out", "screen.png"))
        val launcher = component("activity")
        var activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMillis()))
        if (System.getProperty("screenshot.consent") != null) {
            ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvYes).performClick()
            val next = (1..500).firstNotNullOf {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                shadowOf(activity).nextStartedActivity
            }
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMillis()))
        }
        val resumed = shadowOf(activity.application).nextStartedActivity
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        // A dialog on screen (the consent dialog on a first start) is its own window: drawn on top, centred.
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
            val view = dialog.window!!.decorView
            canvas.save()
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("started $launcher; next activity asked for: ${resumed?.component?.className}; screen written to ${out.absolutePath}")
    }

    private fun waitMillis() = System.getProperty("screenshot.wait", "1000").toLong()

    /**
     * The host's part before App.onCreate: the stand-in servers answer, and the manifest's content
     * providers are created (Robolectric's own step, off by default), as Android creates them.
     */
    class Host(test: Class<*>) : RobolectricTestRunner(test) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.java).invoke(environment, true)
            val standIns = sandbox.bootstrappedClass<Any>(standin.StandIns::class.java)
            standIns.getMethod("startAll").invoke(standIns.getField("INSTANCE").get(null))
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    companion object {
        /** The manifest's application ("application") or launcher activity ("activity"). */
        fun component(kind: String): String {
            val manifest = File("src/main/AndroidManifest.xml").readText()
            val pkg = Regex("package=\"([^\"]+)\"").find(manifest)!!.groupValues[1]
            val pattern = if (kind == "application") "<application[^>]*android:name=\"([^\"]+)\""
            else "<activity[^>]*android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>\\s*<action android:name=\"android.intent.action.MAIN\""
            val name = Regex(pattern).find(manifest)!!.groupValues[1]
            return if (name.startsWith(".")) pkg + name else name
        }

        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            for (kind in listOf("application", "activity")) {
                val name = component(kind)
                try {
                    Class.forName(name, false, ScreenshotRun::class.java.classLoader)
                } catch (e: ClassNotFoundException) {
                    println("could not start the launcher ${component("activity")}: the manifest's $kind $name is not in the build yet")
                    System.exit(1)
                }
            }
            if (args.isNotEmpty()) System.setProperty("screenshot.out", args[0])
            if ("consent" in args) System.setProperty("screenshot.consent", "true")
            val result = JUnitCore().run(ScreenshotRun::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
