/*
 * Holds the PIN typed on the lock screen and exposes its length and apply-button state as LiveData
 * for SecurityActivity. It also checks the finished code against SecureStorage's userPassword.
 */
package com.dalralia.gen_procuratura.main.security

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalralia.gen_procuratura.utils.SecureStorage

class SecurityViewModel(application: Application) : AndroidViewModel(application) {
    val secureStorage by lazy {
        SecureStorage.getInstance(application.baseContext)
    }

    private val newPassword: MutableLiveData<String> = MutableLiveData("")
    private val newPasswordLength: MutableLiveData<Int> = MutableLiveData(0)
    private val applyButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    fun setNewPassword(char: String){
        // Input is capped at four characters. With "123", a tap of "4" gives "1234", sets the
        // length to 4 and enables apply; later taps are ignored until clearNewPassword.
        if (newPassword.value?.length != 4){
            newPassword.value = newPassword.value + char
            if (newPassword.value?.length == 4) applyButtonEnabled.value = true
            newPasswordLength.value = newPassword.value?.length
        }
    }

    fun isApplyButtonEnabled() : LiveData<Boolean>{
        return applyButtonEnabled
    }

    fun getPasswordLenght(): LiveData<Int>{
        return newPasswordLength
    }

    fun isEnteredTextEqualToPassword(): Boolean{
        // Plain string equality with the stored password; the code's length is not checked here.
        return newPassword.value.toString() == secureStorage.userPassword
    }

    fun clearNewPassword(){
        newPassword.value = ""
    }
}
