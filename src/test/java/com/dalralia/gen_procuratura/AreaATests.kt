package com.dalralia.gen_procuratura

import android.os.Looper
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.orhanobut.hawk.Hawk
import java.io.File
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Shared by area A's tests: the stub server, the app's storage and waiting on the main looper. */
object AreaATests {

    fun startServer(): StubServer =
        StubServer.start(StubServer.portFromSettings(File("src/main/res/values/settings.xml")), File("stubs/server/data"))

    fun storage(): SecureStorage = SecureStorage.getInstance(RuntimeEnvironment.getApplication())

    /** Hawk is set up once per test JVM and keeps what earlier tests stored: each test starts from nothing. */
    fun freshStorage(): SecureStorage = storage().also { Hawk.deleteAll() }

    /** A Russian-speaking user who has seen the introduction, so MainActivity shows the main screen. */
    fun onboarded(): SecureStorage = freshStorage().apply {
        firstStartApp = true
        onboardingCompleted = true
        appLanguage = "ru"
    }

    /** Runs the main looper, its clock going with the real one, until the check passes, for up to 10 s. */
    fun idleUntil(what: String, check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
