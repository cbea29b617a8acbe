/*
 * Forwards every call to the wrapped owner producer, so a new owner may be produced each time.
 */
package com.dalralia.gen_procuratura.main.news

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerWrapper(val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer.invoke()
}
