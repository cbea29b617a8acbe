/*
 * Holds the account screen's state: a PIN of up to four characters typed one character at a time
 * and checked against SecureStorage, plus sign-in through ESIA. loadEsiaUrl publishes the login
 * URL. finishMobileAuth sends the returned code and state, and on success exchangeToken trades the
 * ESIA token for an access token. It then saves the token and profile to SecureStorage and
 * publishes the profile in esiaUserInfo. Failures in the mobile path and in loadUserInfo are
 * written to esiaAuthError.
 */
package com.dalralia.gen_procuratura.main.account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalralia.gen_procuratura.main.account.api.AccountRepository
import com.dalralia.gen_procuratura.main.account.data.dto.ExchangeTokenRequest
import com.dalralia.gen_procuratura.main.account.data.dto.FinishMobileRequest
import com.dalralia.gen_procuratura.main.account.data.dto.FinishMobileResponse
import com.dalralia.gen_procuratura.main.account.data.repository.EsiaRepositoryImpl
import com.dalralia.gen_procuratura.main.account.domain.repository.EsiaRepository
import com.dalralia.gen_procuratura.main.account.dto.UserEsiaResponse
import com.dalralia.gen_procuratura.main.services.BaseResult
import com.dalralia.gen_procuratura.utils.SecureStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject

class AccountViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Public and lazy, so the singleton is fetched on first use from the application's base
     * context.
     */
    val secureStorage: SecureStorage by lazy { SecureStorage.getInstance(application.baseContext) }

    private val accountRepository by lazy { AccountRepository }
    private val esiaRepository: EsiaRepository by lazy { EsiaRepositoryImpl() }

    /**
     * The PIN buffer. Its length is mirrored in newPasswordLength for the UI, and
     * applyButtonEnabled turns true once four characters are in.
     */
    private val newPassword = MutableLiveData("")
    private val newPasswordLength = MutableLiveData(0)
    private val applyButtonEnabled = MutableLiveData(false)

    // ESIA
    private val _esiaUrl = MutableStateFlow("")
    /**
     * Starts empty and changes only when a successful result carries data.
     */
    val esiaUrl: StateFlow<String> = _esiaUrl.asStateFlow()

    private val _esiaUserInfo = MutableStateFlow(UserEsiaResponse())
    val esiaUserInfo: StateFlow<UserEsiaResponse> = _esiaUserInfo.asStateFlow()

    /**
     * Null means no error. Only finishMobileAuth resets it to null, so an earlier message stays
     * until then.
     */
    private val _esiaAuthError = MutableStateFlow<String?>(null)
    val esiaAuthError: StateFlow<String?> = _esiaAuthError.asStateFlow()

    fun savePassword() {
        // Stores the buffer as typed; nothing here checks that it has four characters.
        secureStorage.userPassword = newPassword.value.toString()
    }

    fun clearPassword() {
        secureStorage.userPassword = null
    }

    fun setNewPassword(char: String) {
        // A full buffer ignores more input. For example, "123" plus "4" becomes "1234" and enables
        // the button, and a further "5" changes nothing.
        if (newPassword.value?.length == 4) return

        newPassword.value += char

        if (newPassword.value?.length == 4) {
            applyButtonEnabled.value = true
        }

        // Published after the append, so the UI count follows the buffer.
        newPasswordLength.value = newPassword.value?.length
    }

    fun isApplyButtonEnabled(): LiveData<Boolean> = applyButtonEnabled

    fun getPasswordLenght(): LiveData<Int> = newPasswordLength

    fun isEnteredTextEqualToPassword(): Boolean {
        // With nothing stored, userPassword is null and the comparison returns false.
        return newPassword.value.toString() == secureStorage.userPassword
    }

    fun clearNewPassword() {
        // Resets all three values together, so the count and button state match the empty buffer.
        newPassword.value = ""
        newPasswordLength.value = 0
        applyButtonEnabled.value = false
    }

    // Загрузка ссылки на ЕСИА
    fun loadEsiaUrl() {
        viewModelScope.launch {
            // Only a Success with non-null data updates esiaUrl. Error results are dropped, and
            // the empty catch swallows thrown failures, so esiaUrl keeps its previous value.
            accountRepository.getEsiaUrl()
                .catch { }
                .collect { result ->
                    if (result is BaseResult.Success) {
                        result.data?.let {
                            _esiaUrl.value = it.loginUrl!!
                        }
                    }
                }
        }
    }

    // Получение информации о пользователе
    fun loadUserInfo(code: String, state: String) {
        viewModelScope.launch {
            // Thrown failures are reported, but a BaseResult.Error result is ignored and leaves
            // both flows unchanged.
            accountRepository.getUserInfo(code, state)
                .catch { e ->
                    _esiaAuthError.value = e.message ?: "Unknown error"
                }
                .collect { result ->
                    if (result is BaseResult.Success) {
                        result.data?.let {
                            _esiaUserInfo.value = it
                        }
                    }
                }
        }
    }

    // Мобильная авторизация ЕСИА: получение данных из authcode
    fun finishMobileAuth(code: String, state: String) {
        viewModelScope.launch {
            // Cleared first so a message from an earlier attempt does not appear to belong to this
            // one.
            _esiaAuthError.value = null
            try {
                val request = FinishMobileRequest(code = code, state = state)
                // The catch operator covers failures upstream of collect; the surrounding try
                // covers failures in building the request or inside the collect block.
                esiaRepository.finishMobile(request)
                    .catch { e ->
                        _esiaAuthError.value = e.message ?: "Unknown error"
                    }
                    .collect { result ->
                        if (result is BaseResult.Success) {
                            val data = result.data
                            // The exchange runs in its own coroutine, so this collect does not
                            // wait for it to finish.
                            if (data != null) {
                                // Обмениваем esia_token на наш access_token
                                exchangeToken(data)
                            } else {
                                _esiaAuthError.value = "Empty response"
                            }
                        } else if (result is BaseResult.Error) {
                            // If rawResponse is not a ResponseBody, the cast gives null and the
                            // extension returns the fallback text.
                            _esiaAuthError.value = (result.rawResponse as? ResponseBody)
                                .extractServerError("Error finishing mobile auth")
                        }
                    }
            } catch (e: Exception) {
                _esiaAuthError.value = e.message ?: "Unknown error"
            }
        }
    }

    /**
     * The second step of mobile sign-in. It copies the name fields and token from finishResponse
     * into the request and reports failures the same way finishMobileAuth does.
     */
    private fun exchangeToken(finishResponse: FinishMobileResponse) {
        viewModelScope.launch {
            try {
                val request = ExchangeTokenRequest(
                    email = finishResponse.email,
                    name = finishResponse.name,
                    surname = finishResponse.surname,
                    patronymic = finishResponse.patronymic,
                    token = finishResponse.token
                )
                esiaRepository.exchangeToken(request)
                    .catch { e ->
                        _esiaAuthError.value = e.message ?: "Unknown error"
                    }
                    .collect { result ->
                        if (result is BaseResult.Success) {
                            val data = result.data
                            if (data != null) {
                                // Storage is written before esiaUserInfo changes, so an observer
                                // reacting to the new profile finds the token and auth type
                                // already saved.
                                secureStorage.accessToken = data.accessToken
                                secureStorage.userEsiaName = finishResponse.name
                                secureStorage.userEsiaSurname = finishResponse.surname
                                secureStorage.userEsiaPatronymic = finishResponse.patronymic
                                secureStorage.userEsiaEmail = finishResponse.email
                                secureStorage.authType = SecureStorage.AuthType.ESIA
                                // Built from finishResponse rather than from the exchange result,
                                // so it matches the values just stored.
                                _esiaUserInfo.value = UserEsiaResponse(
                                    name = finishResponse.name,
                                    surname = finishResponse.surname,
                                    patronymic = finishResponse.patronymic,
                                    email = finishResponse.email
                                )
                            } else {
                                _esiaAuthError.value = "Empty exchange response"
                            }
                        } else if (result is BaseResult.Error) {
                            _esiaAuthError.value = (result.rawResponse as? ResponseBody)
                                .extractServerError("Error exchanging token")
                        }
                    }
            } catch (e: Exception) {
                _esiaAuthError.value = e.message ?: "Unknown error"
            }
        }
    }

    /**
     * Универсальное извлечение серверной ошибки:
     * 1. [ResponseBody.string]
     * 2. Поиск в JSON полей: message, detail, error
     * 3. Текст ответа без пробелов по краям
     * 4. Fallback к переданной строке по умолчанию
     */
    private fun ResponseBody?.extractServerError(fallback: String): String {
        // string() consumes the body. A read failure or null receiver falls back to the default
        // text.
        val raw = try {
            this?.string()
        } catch (e: Exception) {
            null
        } ?: return fallback
        if (raw.isBlank()) return fallback
        return try {
            val json = JSONObject(raw)
            // optString gives "" for a missing field, so blank values are skipped. For example,
            // {"detail":"bad state"} yields "bad state". {"message":""} yields the whole trimmed
            // JSON text, because no field is non-blank.
            listOf("message", "detail", "error")
                .firstNotNullOfOrNull { field ->
                    json.optString(field).takeIf { it.isNotBlank() }
                }
                ?: raw.trim().takeIf { it.isNotBlank() }
                ?: fallback
        } catch (e: Exception) {
            // Reached when the body is not a JSON object. For example, "Gateway timeout\n" becomes
            // "Gateway timeout".
            raw.trim().takeIf { it.isNotBlank() } ?: fallback
        }
    }
}
