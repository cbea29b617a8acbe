/*
 * Supplies CreationExtras for creating the fragment's view model. A producer given by the caller
 * takes priority. Otherwise the lazily resolved owner's default extras are used, or empty extras
 * when the owner offers no default factory.
 */
package com.dalralia.gen_procuratura.main.news

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class NewsFragmentViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: run {
                // Reading the Lazy here resolves the owner only when extras are first needed.
                val owner = ownerDelegate.value
                (owner as? HasDefaultViewModelProviderFactory)?.run { defaultViewModelCreationExtras }
                    ?: CreationExtras.Empty
            }
    }
}
