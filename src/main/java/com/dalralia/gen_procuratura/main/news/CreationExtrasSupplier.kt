/*
 * Supplies the CreationExtras used to build a ViewModel. An explicit producer wins; without one it
 * uses the owner's default extras, and otherwise empty extras.
 */
package com.dalralia.gen_procuratura.main.news

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
        val extrasProducer: Function0<CreationExtras>?,
        val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * The lazy owner is resolved only when extrasProducer is null, since a present producer always
     * returns a non-null value.
     */
    override fun invoke() = extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
