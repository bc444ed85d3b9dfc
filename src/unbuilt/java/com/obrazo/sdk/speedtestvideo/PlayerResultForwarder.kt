/*
 * Turns the Unit result of player setup into a VideoPlayer result for SuitePlayerResultHandler:
 * success carries the captured player, failure keeps its error.
 */
package com.obrazo.sdk.speedtestvideo

internal class PlayerResultForwarder(
    private val callback: SuitePlayerResultHandler,
    private val player: VideoPlayer
) : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        when (result) {
            is Result.Success -> callback.invoke(Result.Success(player))
            is Result.Failure -> callback.invoke(Result.Failure(result.error))
        }
    }
}
