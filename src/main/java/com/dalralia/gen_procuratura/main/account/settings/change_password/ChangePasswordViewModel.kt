/*
 * Sends a password change request through AccountRepository and reports progress through the
 * inherited isLoading flag. The screen fills in the model returned by changePasswordModel() and
 * then calls changePassword, which sends that same held instance. When the result is Success, the
 * caller's callback runs. When it is Error, the response's error body goes to the base class's
 * handleError.
 */
package com.dalralia.gen_procuratura.main.account.settings.change_password

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.main.account.api.AccountRepository
import com.dalralia.gen_procuratura.main.account.dto.ChangePasswordModel
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.Response

class ChangePasswordViewModel(app: Application) : BaseViewModel(app) {

    private val accountRepository by lazy { AccountRepository }

    /**
     * This starts with two empty strings and is never reassigned in this class, so input has to be
     * written into the object that changePasswordModel() hands out.
     */
    private var _changePasswordModel = ChangePasswordModel("","")
    fun changePasswordModel(): ChangePasswordModel = _changePasswordModel

    fun changePassword(onChangedPasswordSuccess: () -> Unit) {
        viewModelScope.launch {
            isLoading.postValue(true)
            // An exception thrown by the flow only clears the loading flag; neither handleError
            // nor the success callback runs in that case.
            accountRepository.changePassword(_changePasswordModel).catch {
                isLoading.postValue(false)
            }.collect{
                when(it){
                    is BaseResult.Error ->  {
                        isLoading.postValue(false)
                        // An Error result carries the raw Retrofit Response, and its error body is
                        // passed on for the base class to turn into a user-facing error.
                        handleError((it.rawResponse as Response<*>).errorBody()!!)
                    }
                    is BaseResult.Success -> {
                        isLoading.postValue(false)
                        onChangedPasswordSuccess()
                    }
                }
            }
        }
    }

}
