package com.dalralia.gen_procuratura.utils.extensions

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.delay

/**
 * Logs the failure and returns the fallback from block; on success returns the value.
 */
fun <T> Result<T>.returnOnException(block: (Throwable) -> T): T {
    val error = exceptionOrNull()
    return if (error != null) {
        handle(error)
        block(error)
    } else {
        getOrThrow()
    }
}

fun Result<Any>.logOnException() {
    val error = exceptionOrNull()
    if (error != null) {
        handle(error)
    }
}

private fun handle(error: Throwable) {
    try {
        Log.e("GP_ERROR", "GP caught unhandled error", error)
    } catch (_: Throwable) {
    }
}

/**
 * Retry [block] on [IOException].
 * Any other exceptions are not retried (will fail immediately).
 *
 * @param times total number of attempts
 * @param initialDelay initial delay in ms
 * @param maxDelay maximum delay in ms
 * @param factor delay multiplier on each retry
 * @param block suspend function to execute
 */
suspend fun <T> retryIO(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 1_000,
    maxDelay: Long = 5_000,
    factor: Double = 2.0,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    // With times = 3: try, wait 1000 ms, try, wait 2000 ms, then a final try whose exception
    // propagates. times <= 1 gives a single attempt.
    repeat(times - 1) {
        try {
            return block()
        } catch (_: IOException) {
        }
        delay(currentDelay)
        // Delay grows by factor but never exceeds maxDelay, e.g. 1000, 2000, 4000, 5000.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block()
}
