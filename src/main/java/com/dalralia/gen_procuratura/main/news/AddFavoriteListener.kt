/*
 * Callback pair reporting whether adding a favorite succeeded, or failed with an AddFavoriteError.
 */
package com.dalralia.gen_procuratura.main.news

import com.dalralia.gen_procuratura.main.news.dto.AddFavoriteError

interface AddFavoriteListener {
    fun onSuccess()
    fun onFailed(error: AddFavoriteError)
}
