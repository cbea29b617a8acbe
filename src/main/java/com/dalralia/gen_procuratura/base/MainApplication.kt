/*
 * Process-wide setup that runs once at application start. It publishes itself as a static
 * instance, then reconciles which launcher alias is enabled. Next it gives Yandex MapKit its key
 * and a locale derived from the stored language. Finally it installs a global RxJava error logger
 * and starts AppMetrica and PRDownloader.
 */
package com.dalralia.gen_procuratura.base

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.yandex.mapkit.MapKitFactory
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import io.reactivex.plugins.RxJavaPlugins

import timber.log.Timber

class MainApplication : Application() {

    companion object {
        /**
         * Stays null until onCreate runs, so getInstance and context return null before that.
         */
        private var instance: MainApplication? = null
        fun getInstance(): MainApplication? {
            return instance
        }

        val context: Context?
            get() = getInstance()
    }

    override fun onCreate() {
        // Set before anything else so code reached from the later init steps can already use
        // getInstance.
        instance = this
        super.onCreate()

        migrateIconAliases()

        MapKitFactory.setApiKey(getString(R.string.mapkit_api_key))
        // Only the stored value "en" gives en_US; every other value, including unset, gives ru_RU.
        val locale = if (SecureStorage.getInstance(this).appLanguage == "en") "en_US" else "ru_RU"
        MapKitFactory.setLocale(locale)

        // Errors RxJava cannot deliver to a subscriber are logged here instead of going to the
        // default handler, which would crash the app.
        RxJavaPlugins.setErrorHandler { e: Throwable? -> Timber.e(e) }
        initMetrics()
        initPRDownloader()

    }

    // Keeps only the launcher alias chosen by the user enabled
    private fun migrateIconAliases() {
        try {
            val packageManager = packageManager
            val storage = SecureStorage.getInstance(this)
            val componentName = ComponentName(packageName, "com.dalralia.gen_procuratura.main.MainActivity")
            // MainActivity itself is always re-enabled, independent of which alias is selected.
            packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            // A stored alias naming MainActivity directly is rewritten to the default alias, so
            // exactly one of the four listed aliases can match.
            if (storage.activityAlias == "com.dalralia.gen_procuratura.main.MainActivity") {
                storage.activityAlias = "com.dalralia.gen_procuratura.main.MainActivityDefault"
            }
            val aliases = listOf(
                "com.dalralia.gen_procuratura.main.MainActivityDefault",
                "com.dalralia.gen_procuratura.main.MainActivityBlue",
                "com.dalralia.gen_procuratura.main.MainActivityWhite",
                "com.dalralia.gen_procuratura.main.MainActivityBlack"
            )
            val selectedAlias = storage.activityAlias
            for (alias in aliases) {
                // E.g. with "MainActivityBlue" stored, Blue is enabled and Default, White and
                // Black are disabled. A stored value outside the list disables all four.
                // DONT_KILL_APP keeps the running process alive through each change.
                val state = if (alias == selectedAlias) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                val component = ComponentName(packageName, alias)
                packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to migrate icon aliases")
        }
    }

    private fun initPRDownloader() {
        // Connect and read timeouts are 60 000 ms each.
        val config = PRDownloaderConfig.newBuilder()
            .setConnectTimeout(60000)
            .setReadTimeout(60000)
            .setUserAgent("android")
            .build()
        PRDownloader.initialize(applicationContext, config)
    }

    private fun initMetrics() {
        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_api_key))
            .build()
        YandexMetrica.activate(applicationContext, config)
        // Activity lifecycle events are reported automatically from here on.
        YandexMetrica.enableActivityAutoTracking(this)
    }
}
