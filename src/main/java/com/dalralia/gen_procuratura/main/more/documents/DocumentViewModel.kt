/*
 * Asks the account repository to add a document to favorites and reports the outcome through a
 * listener callback. The work runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared. A null id, a thrown exception or a result that is neither Error nor Success ends
 * without any callback.
 */
package com.dalralia.gen_procuratura.main.more.documents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalralia.gen_procuratura.main.account.api.AccountRepository
import com.dalralia.gen_procuratura.main.account.favorite.models.AddFavoriteModel
import com.dalralia.gen_procuratura.main.account.favorite.models.TypeDocsEnum
import com.dalralia.gen_procuratura.main.news.AddFavoriteListener
import com.dalralia.gen_procuratura.main.news.dto.AddFavoriteError
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DocumentViewModel : ViewModel() {

    /**
     * The lazy delegate only defers the first access to the AccountRepository object.
     */
    private val accountRepository by lazy { AccountRepository }

    fun addFavorite(documentId: Int?, addFavoriteListener: AddFavoriteListener) {
        viewModelScope.launch {
            // A null id ends the coroutine before any request is made, and the listener is not
            // called.
            documentId ?: return@launch

            val addFavoriteModel = AddFavoriteModel(
                type = TypeDocsEnum.document,
                id = documentId.toString()
            )

            accountRepository.addFavorite(addFavoriteModel)
                .catch {  }.collect {
                    when (it) {
                        is BaseResult.Error -> {
                            // The raw response of an error is cast to AddFavoriteError before it
                            // is handed to onFailed.
                            addFavoriteListener.onFailed(it.rawResponse as AddFavoriteError)
                        }
                        is BaseResult.Success -> {
                            addFavoriteListener.onSuccess()
                        }
                        else -> {}
                    }
                }
        }
    }
}
