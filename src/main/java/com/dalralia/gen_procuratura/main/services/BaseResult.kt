package com.dalralia.gen_procuratura.main.services

/**
 * A request's outcome: the parsed body, or the raw error (an error body, a response or a parsed
 * error).
 */
sealed class BaseResult<T, out E> {
    data class Success<T>(val data: T?) : BaseResult<T, Nothing>()
    data class Error<T, out E>(val rawResponse: E) : BaseResult<T, E>()
}
