/*
 * Base activity that applies the user's stored look before AppCompat builds the window, and routes
 * navigation through a slide animation. In onCreate it sets self and secureStorage first, because
 * setupAppSettings reads the stored palette, theme, language and font size through them.
 * setupAppSettings runs before super.onCreate so that setTheme takes effect. Afterwards it locks
 * phones to portrait and leaves tablets free to rotate.
 */
package com.dalralia.gen_procuratura.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.settings.Theme
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.helper.AppSettings

open class BaseActivity : AppCompatActivity(), BaseBehaviour {
    /**
     * Assigned first thing in onCreate; only this class and its subclasses can reassign it, and
     * reading it earlier throws because it is lateinit.
     */
    lateinit var self: BaseActivity
        protected set
    protected lateinit var secureStorage: SecureStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        self = this
        secureStorage = SecureStorage.getInstance(self)
        val configuration = resources.configuration
        // Must precede super.onCreate, since a theme set after the window is created is not
        // applied to it.
        setupAppSettings(configuration)
        super.onCreate(savedInstanceState)
        // Rotation follows the sensor only on screens whose shorter side is at least 600 dp;
        // anything smaller stays portrait.
        requestedOrientation = if (isTablet()) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun isTablet(): Boolean {
        val displayMetrics = resources.displayMetrics
        // Shorter side in dp, e.g. 1200 px at density 2.0 gives 600, which counts as a tablet.
        return (minOf(displayMetrics.widthPixels, displayMetrics.heightPixels) / displayMetrics.density) >= 600
    }

    /**
     * Plays a slide-in-right / slide-out-left transition; with withFinish true this activity is
     * also finished, so Back does not return to it.
     */
    fun startActivity(intent: Intent, withFinish: Boolean) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        if (withFinish) finish()
    }

    private fun setupAppSettings(configuration: Configuration) {
        // Every named palette except "default" forces light mode; only "default" honours the
        // stored day/night choice. An unrecognised value changes neither the theme nor the night
        // mode.
        when (secureStorage.appMainColor) {
            "green_brown" -> {
                setTheme(
                    R.style.Theme_Genprocuratura_GreenAndBrown
                )
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            "white_black" -> {
                setTheme(
                    R.style.Theme_Genprocuratura_WhiteAndBlack
                )
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            "blue" -> {
                setTheme(
                    R.style.Theme_Genprocuratura_Blue
                )
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            "black_white" -> {
                setTheme(
                    R.style.Theme_Genprocuratura_BlackAndWhite
                )
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            "default" -> {
                setTheme(
                    R.style.Theme_Genprocuratura_Default
                )
                // The stored theme string must match a Theme constant name exactly, or valueOf
                // throws IllegalArgumentException.
                when (Theme.valueOf(secureStorage.theme)) {
                    Theme.DARK -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }

                    Theme.LIGHT -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }

                    Theme.SYSTEM -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    }

                }
            }
        }
        val settings = AppSettings(self)
        settings.updateResources(secureStorage.appLanguage)

        // "size_1_5" maps to 1.2 and "size_2" to 1.5; any other value leaves the font scale as it
        // is.
        when (secureStorage.appFontSize) {
            "default" -> adjustFontScale(configuration, 1f)
            "size_1_5" -> adjustFontScale(configuration, 1.2f)
            "size_2" -> adjustFontScale(configuration, 1.5f)
        }

    }

    /**
     * Writes the scale into the given configuration, which here is the activity's own resources
     * configuration. It then sets scaledDensity to scale × density, e.g. 1.5 × 2.0 = 3.0, and
     * pushes both values back into resources.
     */
    fun adjustFontScale(configuration: Configuration, scale: Float) {
        configuration.fontScale = scale
        val metrics = self.resources.displayMetrics
        val wm = self.getSystemService(WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        self.resources.updateConfiguration(configuration, metrics)
    }

}
