/*
 * Closed set of connection events: unauthorized, or an error carrying its message.
 */
package com.dalralia.gen_procuratura.base

sealed class MessageEvent {

    object ConnectionUnauthorized : MessageEvent()
    data class ConnectionError(val message: String) : MessageEvent()


}
