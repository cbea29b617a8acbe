/*
 * Logs the user out: logout collects the repository's logout flow in viewModelScope and takes the
 * same step on an error result, a success result or a thrown exception. In each case it wipes the
 * stored credentials and profile, stops the loading flag and then calls onSuccess.
 * clearAllUserData holds that wipe for all three paths.
 */
package com.dalralia.gen_procuratura.main.account.settings

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.main.account.api.AccountRepository
import com.dalralia.gen_procuratura.main.services.BaseResult
import com.dalralia.gen_procuratura.utils.SecureStorage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AccountSettingsViewModel(app: Application) : BaseViewModel(app) {

    private val accountRepository by lazy { AccountRepository }
    /**
     * Lazy, so SecureStorage.getInstance first runs when this property is first read.
     */
    val secureStorage by lazy { SecureStorage.getInstance(app.baseContext) }

    fun logout(onSuccess: () -> Unit) {
        viewModelScope.launch {
            isLoading.postValue(true)

            // Local user data is cleared whatever the server answers or throws
            accountRepository.logout()
                .catch {
                    // catch only receives exceptions from the logout flow upstream of it, not from
                    // the collect block below.
                    clearAllUserData()
                    isLoading.postValue(false)
                    onSuccess()
                }
                .collect {
                    when (it) {
                        is BaseResult.Error -> {
                            clearAllUserData()
                            isLoading.postValue(false)
                            onSuccess()
                        }

                        is BaseResult.Success -> {
                            clearAllUserData()
                            isLoading.postValue(false)
                            onSuccess()
                        }
                    }
                }
        }
    }

    /**
     * Nulls the tokens and stored profile fields, disables biometrics, sets needToAskPassword and
     * marks authType UNAUTHORIZED.
     */
    private fun clearAllUserData() {
        secureStorage.accessToken = null
        secureStorage.refreshToken = null
        secureStorage.userSessionToken = null
        secureStorage.userEsiaName = null
        secureStorage.userEsiaSurname = null
        secureStorage.userEsiaPatronymic = null
        secureStorage.userEsiaEmail = null
        secureStorage.userPhone = null
        secureStorage.userPassword = null
        secureStorage.bioEnabled = false
        secureStorage.needToAskPassword = true
        secureStorage.authType = SecureStorage.AuthType.UNAUTHORIZED
    }
}
