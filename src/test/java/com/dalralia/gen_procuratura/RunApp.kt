package com.dalralia.gen_procuratura

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Starts the stub server, then the app as a person would: the launcher icon's activity, then taps
 * the views named in -Dclicks (id names, comma separated), following each activity a tap opens.
 * After each step it prints the screen's views and writes target/screenshots/run-N.png. Not a
 * *Test, so plain `mvn test` skips it:
 *   mvn -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false -Dclicks=skipView,without_login,glasses
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    private val started = mutableListOf<Activity>()

    @Test
    fun run() {
        val server = StubServer.start(StubServer.portFromSettings(File("src/main/res/values/settings.xml")), File("stubs/server/data"))
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no MAIN/LAUNCHER activity in the manifest")
            open(launch)
            show(0, "launch ${launch.component!!.shortClassName}")
            System.getProperty("clicks", "").split(',').filter { it.isNotBlank() }.forEachIndexed { i, name ->
                val id = app.resources.getIdentifier(name.trim(), "id", app.packageName)
                val view = current().findViewById<View>(id) ?: error("no view with id $name on screen")
                view.performClick()
                show(i + 1, "click $name")
            }
        } finally {
            server.stop()
        }
    }

    /** Starts the activity an intent names (an alias by its target), as the system would; another app's is only printed. */
    private fun open(intent: Intent) {
        val pm = RuntimeEnvironment.getApplication().packageManager
        val info = intent.component?.let { pm.getActivityInfo(it, 0) } ?: pm.resolveActivity(intent, 0)?.activityInfo
            ?: return println("== not opened here: $intent")
        val cls = Class.forName(info.targetActivity ?: info.name).asSubclass(Activity::class.java)
        started.add(Robolectric.buildActivity(cls, intent).setup().get())
    }

    /** The activity on top: the last one started that is still running. */
    private fun current(): Activity = started.last { !it.isFinishing && !it.isDestroyed }

    /** Lets the screen settle for 4 s (network answers, the news splash), following activities it starts. */
    private fun settle() {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            started.toList().forEach { a -> shadowOf(a).nextStartedActivity?.let { open(it) } }
        }
    }

    private fun show(step: Int, what: String) {
        settle()
        val activity = current()
        val png = Screens.capture(activity, "run-$step")
        println("== step $step: $what: ${activity.javaClass.simpleName} -> $png\n" + Screens.dump(activity.window.decorView))
    }
}
