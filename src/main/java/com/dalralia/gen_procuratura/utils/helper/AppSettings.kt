/*
 * Reads display preferences from the lazily obtained secure storage and the current resource
 * configuration, and turns them into values views can apply: a night-mode flag or Theme, a font
 * spacing step, and an optional color-matrix filter. A language change goes through the popup
 * menu, which writes the choice to storage, applies the locale and restarts the process so the new
 * setting takes effect everywhere. getStringWithLocale reads the stored language back to resolve
 * single strings without touching the shared configuration. Getters fall back to defaults when
 * storage is null, while the popup and getStringWithLocale require it to exist.
 */
package com.dalralia.gen_procuratura.utils.helper

import android.content.Context
import android.content.res.Configuration
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.PopupMenu

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.ContextThemeWrapper

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.settings.Theme
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.jakewharton.processphoenix.ProcessPhoenix

import java.util.Locale

class AppSettings(val context: Context) {

    /**
     * Resolved on first use and may be null, which the getters treat as no preference being set.
     */
    private val secureStorage: SecureStorage? by lazy {
        SecureStorage.getInstance(context)
    }

    fun isDarkModeEnabled(): Boolean {
        // Masks out only the night bits of uiMode, so an undefined mode counts as not dark.
        val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
    }

    /**
     * Reflects the configuration currently applied, not a stored preference; undefined or unknown
     * night bits map to SYSTEM.
     */
    fun getApplicationTheme(): Theme {
        val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_UNDEFINED -> Theme.SYSTEM
            Configuration.UI_MODE_NIGHT_NO -> Theme.LIGHT
            Configuration.UI_MODE_NIGHT_YES -> Theme.DARK
            else -> Theme.SYSTEM // Default to SYSTEM theme if the mode cannot be determined
        }
    }

    fun isImagesEnabled(): String? {
        return secureStorage?.appImages
    }

    fun getFontInterval(): Float {
        // Maps stored keys to extra spacing, e.g. "interval_2" gives 0.2f; null storage or an
        // unknown key gives 0f.
        return when (secureStorage?.appFontInterval) {
            "interval_1_5" -> 0.1f
            "interval_2" -> 0.2f
            "default" -> 0f
            else -> 0f
        }
    }

    fun getColorFilter(): ColorMatrixColorFilter? {
        return when (secureStorage?.appMainColor) {
            "default" -> null // Default, no filter
            "black_white" -> {
                val colorMatrix: ColorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f) // Convert to grayscale
                ColorMatrixColorFilter(colorMatrix)
            }
            "white_black" -> {
                // Builds the same saturation-0 matrix as black_white, so both keys produce
                // identical grayscale output.
                val colorMatrix: ColorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f) // Convert to grayscale
                ColorMatrixColorFilter(colorMatrix)
            }
            "blue" -> {
                val colorMatrix = ColorMatrix()
                // Each row computes one output channel from input RGBA; here output blue = input
                // green + input blue, so a pixel (0, 100, 50) becomes (0, 100, 150), clamped at
                // 255.
                val blueMatrix = floatArrayOf(
                    1f, 0f, 0f, 0f, 0f,   // Red
                    0f, 1f, 0f, 0f, 0f,   // Green
                    0f, 1f, 1f, 0f, 0f,   // Blue (green added to blue)
                    0f, 0f, 0f, 1f, 0f    // Alpha
                )

                colorMatrix.set(blueMatrix)
                ColorMatrixColorFilter(colorMatrix)
            }
            "green_brown" -> {
                val colorMatrix = ColorMatrix()
                // Output green becomes 0.5 × red + green, so (200, 40, 10) becomes (200, 140, 10).
                val greenBrownMatrix = floatArrayOf(
                    1f, 0f, 0f, 0f, 0f,   // Red
                    0.5f, 1f, 0f, 0f, 0f, // Green (with a brownish tint)
                    0f, 0f, 1f, 0f, 0f,   // Blue (remains the same)
                    0f, 0f, 0f, 1f, 0f    // Alpha
                )
                colorMatrix.set(greenBrownMatrix)
                ColorMatrixColorFilter(colorMatrix)
            }
            else -> null // Default case if no valid selection exists
        }
    }

    fun showOptionsPopup(v: View) {
        val wrapper = ContextThemeWrapper(context, R.style.PopupMenu)
        val popup = PopupMenu(wrapper, v)
        popup.inflate(R.menu.language_menu)

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_en -> {
                    // Storage is written before the restart so the new process reads the chosen
                    // language; the !! throws if storage is null.
                    secureStorage!!.needToAskPassword = false
                    secureStorage!!.appLanguage = "en"
                    updateResources("en")
                    // Restarts the app process; returning true marks the click as handled.
                    ProcessPhoenix.triggerRebirth(context)
                    true
                }

                R.id.menu_ru -> {
                    secureStorage!!.needToAskPassword = false
                    secureStorage!!.appLanguage = "ru"
                    updateResources("ru")
                    ProcessPhoenix.triggerRebirth(context)
                    true
                }

                else -> false
            }
        }
        popup.show()
    }

    fun changeThemeMode(isNightMode: Boolean) {
        if (isNightMode)
            // Sets the AppCompat default for the whole app rather than for one activity.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * Sets the JVM default locale, applies the locale and its layout direction to the context's
     * resource configuration, then returns a context built from that configuration.
     */
    fun updateResources(language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)

        return context.createConfigurationContext(config)
    }

    fun getStringWithLocale(@StringRes stringRes: Int): String {
        // Copies the configuration so the locale override stays local to this lookup; a stored
        // "ru" resolves stringRes from Russian resources.
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(secureStorage!!.appLanguage))
        val localizedContext = context.createConfigurationContext(config)
        return localizedContext.resources.getString(stringRes)
    }
}
