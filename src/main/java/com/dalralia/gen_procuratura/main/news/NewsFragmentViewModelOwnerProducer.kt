/*
 * Wraps a caller-supplied lambda as a Function0 and returns its ViewModelStoreOwner on each
 * invoke.
 */
package com.dalralia.gen_procuratura.main.news

import androidx.lifecycle.ViewModelStoreOwner

internal class NewsFragmentViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
