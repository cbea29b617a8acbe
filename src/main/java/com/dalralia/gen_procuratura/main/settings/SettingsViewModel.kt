/*
 * Snapshots the four settings from SecureStorage when the screen first opens. Unless saveSettings
 * was called, it writes them back when cleared and then runs the recreate callback the fragment
 * registered.
 */
package com.dalralia.gen_procuratura.main.settings

import android.app.Application

import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.utils.SecureStorage

class SettingsViewModel(private val app: Application) : BaseViewModel(app) {

    private val storage by lazy { SecureStorage.getInstance(app) }

    /**
     * Read once at construction, and kept across recreate(): color "a" at open, "b" picked, then
     * Back restores "a".
     */
    private val appMainColor = storage.appMainColor
    private val appImages = storage.appImages
    private val appFontSize = storage.appFontSize
    private val appFontInterval = storage.appFontInterval

    private var _isSettingsSaved = false

    fun saveSettings() {
        _isSettingsSaved = true
    }

    /**
     * A no-op until setRecreate is called.
     */
    private var _recreate: () -> Unit = {}
    fun setRecreate(reacreate: () -> Unit) {
        _recreate = reacreate
    }

    override fun onCleared() {
        super.onCleared()
        // Settings not applied: restore the values that were stored when the screen opened
        if (!_isSettingsSaved) {
            storage.appMainColor = appMainColor
            storage.appImages = appImages
            storage.appFontSize = appFontSize
            storage.appFontInterval = appFontInterval
            _recreate()
        }
    }
}
