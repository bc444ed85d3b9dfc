/*
 * Outcome type that holds either an error or a value, with a chainable hook for the success case.
 */
package com.obrazo.sdk.speedtestvideo

sealed class Result<E, T> {

    /**
     * Runs action only on a Success and returns this unchanged, so a Failure passes through and
     * calls can be chained.
     */
    fun onSuccess(action: (T) -> Unit): Result<E, T> {
        return when (this) {
            is Failure -> this
            is Success -> {
                action(this.value as T)
                this
            }
        }
    }

    data class Failure<E : Any?, T : Any?>(
        val error: E
    ) : Result<E, T>()

    data class Success<E : Any?, T : Any?>(
        val value: T
    ) : Result<E, T>()

    companion object
}
