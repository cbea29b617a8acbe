/*
 * Keeps app settings, profile fields and auth tokens in Hawk key-value storage, each behind a
 * property whose getter reads its key with a default and whose setter writes it back. The one
 * instance comes from getInstance, which runs Hawk.init before construction, so Hawk is ready
 * before any property is touched. appLanguage is shared state: it picks which default bottom menu
 * applies and its setter clears the stored menu. isUserLoggedIn is derived from accessToken and
 * the four ESIA name and email fields rather than stored.
 */
package com.dalralia.gen_procuratura.utils

import android.content.Context
import androidx.core.os.LocaleListCompat
import com.dalralia.gen_procuratura.main.settings.Theme
import com.dalralia.gen_procuratura.utils.helper.StringUtils
import com.orhanobut.hawk.Hawk
import java.util.Locale
import org.json.JSONArray

class SecureStorage private constructor(context: Context) {
    /**
     * Russian default holds 13 entries; the English one below holds 10, and bottomMenuItems uses
     * these lengths to spot a stored menu that no longer fits.
     */
    private val defaultMenuArrRuStr = JSONArray(listOf(1, 2, 3, 4, -1, 6, 7, 8, 9, 10, 11, 12, 14))
    private val defaultMenuArrEnStr = JSONArray(listOf(1, 4, -1, 6, 7, 8, 9, 10, 11, 14))

    /**
     * Recomputed on every access, so it follows the current appLanguage without caching.
     */
    private val defaultMenuStr: JSONArray
        get() = if (appLanguage == "ru") defaultMenuArrRuStr else defaultMenuArrEnStr

    var firstStartApp: Boolean
        get() = Hawk.get(FIRST_START_APP, false)
        set(value) {
            Hawk.put(FIRST_START_APP, value)
        }

    fun saveTopic(topicName: String, flag: Boolean) {
        Hawk.put(topicName, flag)
    }

    /**
     * Topics never saved read as false.
     */
    fun getTopic(topicName: String): Boolean = Hawk.get(topicName, false)

    var appMainColor: String
        get() = Hawk.get(APP_COLOR, "default")
        set(value) {
            Hawk.put(APP_COLOR, value)
        }

    var appImages: String
        get() = Hawk.get(APP_IMAGES_ENABLE, "on")
        set(value) {
            Hawk.put(APP_IMAGES_ENABLE, value)
        }

    var appFontSize: String
        get() = Hawk.get(FONT_SIZE, "default")
        set(value) {
            Hawk.put(FONT_SIZE, value)
        }

    var appFontInterval: String
        get() = Hawk.get(FONT_INTERVAL, "default")
        set(value) {
            Hawk.put(FONT_INTERVAL, value)
        }

    /**
     * Without a saved choice, the first system locale decides: English gives "en"; any other
     * language, or no locale at all, gives "ru" (a German device reads "ru").
     */
    var appLanguage: String
        get() {
            val currentLocale = LocaleListCompat.getDefault()[0]
            return Hawk.get(
                SELECTED_LANGUAGE,
                if (currentLocale?.language == Locale.ENGLISH.language) "en" else "ru"
            )
        }
        set(value) {
            Hawk.put(SELECTED_LANGUAGE, value)
            // Clearing the stored menu makes the next bottomMenuItems read return the default list
            // for the new language instead of the old one.
            Hawk.put(BOTTOM_MENU_ITEMS, null)
        }

    var userPassword: String?
        get() = Hawk.get(USER_PASSWORD, null)
        set(value) {
            Hawk.put(USER_PASSWORD, value)
        }

    var bioEnabled: Boolean
        get() = Hawk.get(BIO_ENABLED, false)
        set(value) {
            Hawk.put(BIO_ENABLED, value)
        }

    var needToAskPassword: Boolean
        get() = Hawk.get(ASK_PASSWORD, true)
        set(value) {
            Hawk.put(ASK_PASSWORD, value)
        }

    var enableAiAssistant: Boolean
        get() = Hawk.get(ENABLE_AI_ASSISTANT, true)
        set(value) {
            Hawk.put(ENABLE_AI_ASSISTANT, value)
        }

    /**
     * A fresh empty set is returned when nothing has been stored yet.
     */
    val watchedStories: Set<Int>
        get() = Hawk.get(WATCHED_STORIES, HashSet<Int>())

    /**
     * Reads the whole set, copies it, adds the id and writes the full set back; adding an id
     * already present stores an unchanged set.
     */
    fun setStoryAsWatched(id: Int) {
        val updated =  watchedStories.toMutableSet()
        updated.add(id)
        Hawk.put(WATCHED_STORIES, updated)
    }

    /**
     * These ESIA getters default to "" rather than null, so callers should test with isNullOrEmpty
     * as isUserLoggedIn does.
     */
    var userEsiaName: String?
        get() = Hawk.get(ESIA_USER_NAME, "")
        set(value) {
            Hawk.put(ESIA_USER_NAME, value)
        }

    var userEsiaSurname: String?
        get() = Hawk.get(ESIA_USER_SURNAME, "")
        set(value) {
            Hawk.put(ESIA_USER_SURNAME, value)
        }

    var userEsiaPatronymic: String?
        get() = Hawk.get(ESIA_USER_PATRONYMIC, "")
        set(value) {
            Hawk.put(ESIA_USER_PATRONYMIC, value)
        }

    var userEsiaEmail: String?
        get() = Hawk.get(ESIA_USER_EMAIL, "")
        set(value) {
            Hawk.put(ESIA_USER_EMAIL, value)
        }

    var userPhone: String?
        get() = Hawk.get(USER_PHONE, null)
        set(value) {
            Hawk.put(USER_PHONE, value)
        }

    // Falls back to the default menu when the stored one has a different number of items
    var bottomMenuItems: String
        get() {
            // Example: a 13-item menu saved while in Russian, read after switching to English, has
            // size 13 against a default length of 10, so the English default is returned instead.
            var value = Hawk.get(BOTTOM_MENU_ITEMS, defaultMenuStr.toString())
            val valueList = StringUtils.jsonToArrayList(value)
            if (valueList.size != defaultMenuStr.length()) {
                value = defaultMenuStr.toString()
            }
            return value
        }
        set(value) {
            Hawk.put(BOTTOM_MENU_ITEMS, value)
        }

    /**
     * A non-empty accessToken alone counts as logged in; otherwise all four ESIA fields must be
     * non-empty, so a missing email with a present name still gives false.
     */
    val isUserLoggedIn: Boolean
        get() {
            if (accessToken.isNullOrEmpty()) {
                if (userEsiaName.isNullOrEmpty()) return false
                if (userEsiaSurname.isNullOrEmpty()) return false
                if (userEsiaPatronymic.isNullOrEmpty()) return false
                if (userEsiaEmail.isNullOrEmpty()) return false
            }
            return true
        }

    var theme: String
        get() = Hawk.get(THEME, Theme.SYSTEM.toString())
        set(value) {
            Hawk.put(THEME, value)
        }

    /**
     * The default is the fully qualified name of the default main activity alias.
     */
    var activityAlias: String
        get() = Hawk.get(ACTIVITY_ALIAS, "com.dalralia.gen_procuratura.main.MainActivityDefault")
        set(value) {
            Hawk.put(ACTIVITY_ALIAS, value)
        }

    var pendingIconAlias: String?
        get() = Hawk.get(PENDING_ICON_ALIAS, null)
        set(value) {
            // A null value removes the key, so the getter then returns its null default.
            if (value == null) {
                Hawk.delete(PENDING_ICON_ALIAS)
            } else {
                Hawk.put(PENDING_ICON_ALIAS, value)
            }
        }

    /**
     * Defaults to "" when absent, which isUserLoggedIn treats the same as null.
     */
    var accessToken: String?
        get() = Hawk.get(ACCESS_TOKEN, "")
        set(value) {
            Hawk.put(ACCESS_TOKEN, value)
        }

    var refreshToken: String?
        get() = Hawk.get(REFRESH_TOKEN, "")
        set(value) {
            Hawk.put(REFRESH_TOKEN, value)
        }

    var userSessionToken: String?
        get() = Hawk.get(USER_SESSION_TOKEN, "")
        set(value) {
            Hawk.put(USER_SESSION_TOKEN, value)
        }

    /**
     * Reads as UNAUTHORIZED until a type has been stored.
     */
    var authType: AuthType
        get() = Hawk.get(AUTH_TYPE, AuthType.UNAUTHORIZED)
        set(value) {
            Hawk.put(AUTH_TYPE, value)
        }

    var isGpsPermissionShown: Boolean
        get() = Hawk.get(IS_GPS_PERMISSION_SHOWN, false)
        set(value) {
            Hawk.put(IS_GPS_PERMISSION_SHOWN, value)
        }

    var task: String
        get() = Hawk.get(AI_ASSISTANT_TASK, "")
        set(value) {
            Hawk.put(AI_ASSISTANT_TASK, value)
        }

    var query: String
        get() = Hawk.get(AI_ASSISTANT_QUERY, "")
        set(value) {
            Hawk.put(AI_ASSISTANT_QUERY, value)
        }

    var isMainNews: Boolean
        get() = Hawk.get(ACTIVE_NEWS, true)
        set(value) {
            Hawk.put(ACTIVE_NEWS, value)
        }

    /**
     * Defaults to true, so onboarding counts as completed until something stores false.
     */
    var onboardingCompleted: Boolean
        get() = Hawk.get(ONBOARDING_COMPLETED, true)
        set(value) {
            Hawk.put(ONBOARDING_COMPLETED, value)
        }

    /**
     * Defaults to VOICE_FEMALE; the three voice constants below are the values this property is
     * meant to hold.
     */
    var newsVoice: String
        get() = Hawk.get(NEWS_VOICE, VOICE_FEMALE)
        set(value) {
            Hawk.put(NEWS_VOICE, value)
        }

    var chatHistoryJson: String
        get() = Hawk.get(CHAT_HISTORY, "")
        set(value) {
            Hawk.put(CHAT_HISTORY, value)
        }

    enum class AuthType {
        UNAUTHORIZED,
        ESIA,
        EMAIL
    }

    /**
     * Every key below is private, so these storage entries are reached only through the properties
     * above.
     */
    companion object {
        private const val FIRST_START_APP = "FIRST_START_APP"
        private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"
        private const val ACTIVITY_ALIAS = "ACTIVITY_ALIAS"
        private const val PENDING_ICON_ALIAS = "PENDING_ICON_ALIAS"
        private const val THEME = "THEME"
        private const val APP_COLOR = "APP_COLOR"
        private const val FONT_SIZE = "FONT_SIZE"
        private const val FONT_INTERVAL = "FONT_INTERVAL"
        private const val APP_IMAGES_ENABLE = "APP_IMAGES_ENABLE"
        private const val BOTTOM_MENU_ITEMS = "BOTTOM_MENU_ITEMS"
        private const val USER_PHONE = "USER_PHONE"
        private const val USER_PASSWORD = "USER_PASSWORD"
        private const val BIO_ENABLED = "BIO_ENABLED"
        private const val ASK_PASSWORD = "ASK_PASSWORD"
        private const val ENABLE_AI_ASSISTANT = "ENABLE_AI_ASSISTANT"
        private const val ESIA_USER_NAME = "ESIA_USER_NAME"
        private const val ESIA_USER_SURNAME = "ESIA_USER_SURNAME"
        private const val ESIA_USER_PATRONYMIC = "ESIA_USER_PATRONYMIC"
        private const val ESIA_USER_EMAIL = "ESIA_USER_EMAIL"
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val USER_SESSION_TOKEN = "USER_SESSION_TOKEN"
        private const val WATCHED_STORIES = "WATCHED_STORIES"
        private const val AUTH_TYPE = "AUTH_TYPE"
        private const val IS_GPS_PERMISSION_SHOWN = "IS_GPS_PERMISSION_SHOWN"
        private const val AI_ASSISTANT_TASK = "AI_ASSISTANT_TASK"
        private const val AI_ASSISTANT_QUERY = "AI_ASSISTANT_QUERY"
        private const val ACTIVE_NEWS = "ACTIVE_NEWS"
        private const val ONBOARDING_COMPLETED = "ONBOARDING_COMPLETED"
        private const val NEWS_VOICE = "NEWS_VOICE"
        private const val CHAT_HISTORY = "CHAT_HISTORY"

        const val VOICE_MALE = "Bys_24000"
        const val VOICE_FEMALE = "Nec_24000"
        const val VOICE_ENGLISH_NEWS = "Kin_24000"

        /**
         * Volatile makes a finished instance written inside the lock visible to threads reading it
         * outside the lock.
         */
        @Volatile
        private var instance: SecureStorage? = null

        @JvmStatic
        fun getInstance(context: Context): SecureStorage {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // Hawk must be initialized before the instance is created, because every
                        // property reads or writes through Hawk.
                        Hawk.init(context).build()
                        instance = SecureStorage(context)
                    }
                }
            }
            // The non-null assertion holds because the block above always assigns instance when it
            // was null.
            return instance!!
        }
    }
}
