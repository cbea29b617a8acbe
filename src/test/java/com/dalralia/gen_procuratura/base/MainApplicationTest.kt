/*
 * Checks that MainApplication.onCreate leaves enabled exactly the launcher alias stored in
 * SecureStorage and hands the stored language to MapKitFactory as a locale. Each round writes
 * alias and language to storage, calls onCreate directly on the running application, then reads
 * back the package manager's state for the four aliases and MapKitFactory's private static locale.
 * The second round stores the bare MainActivity name and expects it to be replaced by the Default
 * alias, both in the package manager and in storage.
 */
package com.dalralia.gen_procuratura.base

import android.content.ComponentName
import android.content.pm.PackageManager
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.yandex.mapkit.MapKitFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: the stored launcher alias is the only one enabled, and the map speaks the stored language. */
@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * Each suffix is appended to MainActivity's class name, so "Blue" gives
     * "com.dalralia.gen_procuratura.main.MainActivityBlue".
     */
    private val aliases = listOf("Default", "Blue", "White", "Black").map { "com.dalralia.gen_procuratura.main.MainActivity$it" }

    /**
     * Only an explicit ENABLED state counts; an alias left in the DEFAULT state is filtered out as
     * well.
     */
    private fun enabledAliases() = aliases.filter {
        app.packageManager.getComponentEnabledSetting(ComponentName(app, it)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
    }

    /**
     * Reads the private static field through reflection, so the check sees the value onCreate
     * passed in, such as "en_US".
     */
    private fun mapLocale() = MapKitFactory::class.java.getDeclaredField("locale").apply { isAccessible = true }.get(null)

    @Test
    fun startKeepsOnlyTheStoredAliasAndSetsTheMapLocale() {
        val storage = SecureStorage.getInstance(app)
        storage.activityAlias = "com.dalralia.gen_procuratura.main.MainActivityBlue"
        storage.appLanguage = "en"
        // onCreate runs a second time on the same application object, so it must read storage
        // afresh each time.
        app.onCreate()
        assertEquals(listOf("com.dalralia.gen_procuratura.main.MainActivityBlue"), enabledAliases())
        assertEquals("en_US", mapLocale())

        storage.activityAlias = "com.dalralia.gen_procuratura.main.MainActivity"
        storage.appLanguage = "ru"
        app.onCreate()
        assertEquals(listOf("com.dalralia.gen_procuratura.main.MainActivityDefault"), enabledAliases())
        assertEquals("com.dalralia.gen_procuratura.main.MainActivityDefault", storage.activityAlias)
        assertEquals("ru_RU", mapLocale())
    }
}
