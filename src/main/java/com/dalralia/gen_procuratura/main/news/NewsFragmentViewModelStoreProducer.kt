/*
 * Returns the ViewModelStore of a lazily resolved owner, so the owner is only looked up when a
 * store is first requested.
 */
package com.dalralia.gen_procuratura.main.news

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class NewsFragmentViewModelStoreProducer(private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
