/*
 * Supplies the ViewModel factory: the lazy owner's default factory when the owner provides one,
 * otherwise the fragment's own default factory.
 */
package com.dalralia.gen_procuratura.main.news

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
class ViewModelFactorySupplierAlt(
    val fragment: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    /**
     * Reading ownerDelegate.value creates the lazy owner on the first call if it does not exist
     * yet.
     */
    override fun invoke() = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
