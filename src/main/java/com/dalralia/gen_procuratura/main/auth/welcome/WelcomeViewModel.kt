/*
 * Fetches ESIA auth availability from AuthRepository and exposes it as LiveData for
 * WelcomeFragment. Loading state and errors go through members inherited from BaseViewModel.
 */
package com.dalralia.gen_procuratura.main.auth.welcome

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.main.auth.data.api.AuthRepository
import com.dalralia.gen_procuratura.main.auth.data.dto.AuthInfoEsiaResponse
import com.dalralia.gen_procuratura.utils.SecureStorage

class WelcomeViewModel(app: Application) : BaseViewModel(app) {
    private val repository by lazy { AuthRepository.getInstance() }
    private val secureStorage by lazy { SecureStorage.getInstance(app) }

    private val _authEsiaInfo = MutableLiveData<AuthInfoEsiaResponse>()

    init {
        // Runs once when the ViewModel is created, before any request, and clears
        // needToAskPassword.
        secureStorage.needToAskPassword = false
    }

    fun authEsiaInfo() = _authEsiaInfo

    fun getAuthEsiaInfo() {
        // Each call adds a new subscription to the shared disposable container. postValue is safe
        // from any thread. doOnTerminate clears loading on both success and error.
        disposable.add(
            repository.getAuthInfoEsia()
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe({
                    _authEsiaInfo.postValue(it)
                }, ::handleError)
        )
    }
}
