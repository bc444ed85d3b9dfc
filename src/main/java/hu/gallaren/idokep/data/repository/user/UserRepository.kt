/*
 * Declares account operations; default members test whether the first value of
 * UserRepositoryImpl's userFlow is LoggedIn.
 */
package hu.gallaren.idokep.data.repository.user

import hu.gallaren.idokep.data.repository.user.model.LoggedIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

interface UserRepository {
  suspend fun register(username: String, email: String, password: String)

  suspend fun login(email: String, password: String)

  suspend fun forgotPassword(email: String)

  suspend fun checkUserExists() = (this as UserRepositoryImpl).userFlow.first() is LoggedIn

  /**
   * Blocks the calling thread until userFlow gives a value.
   */
  fun isLoggedIn() = runBlocking { (this@UserRepository as UserRepositoryImpl).userFlow.first() is LoggedIn }

  /**
   * The cast throws if that value is not LoggedIn.
   */
  fun getUser() = runBlocking { (this@UserRepository as UserRepositoryImpl).userFlow.first() as LoggedIn }
}
