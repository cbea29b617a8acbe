package com.dalralia.gen_procuratura.main.services

/**
 * A screen's view of a load: not started, loaded data, or failed with an optional message.
 */
sealed class ApiState<T> {
    class Init<T> : ApiState<T>()
    data class Success<T>(val data: T) : ApiState<T>()
    data class Error<T>(val msg: String? = null) : ApiState<T>()
}
