package androidx.datastore.core

import hu.gallaren.idokep.data.repository.user.UserRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The login forms' launch body: logs the user in (the registration form, which hands on its e-mail
 * address too, registers the user first), then tells the form on the main thread - onSuccess when it
 * worked, onError with the failure otherwise.
 */
class f @JvmOverloads constructor(
    private val repository: UserRepository,
    private val userName: String,
    private val password: String,
    private val onSuccess: Function0<Any?>,
    private val onError: Function1<Any?, Any?>,
    continuation: Continuation<*>?,
    private val email: String? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (email != null) repository.register(userName, email, password)
            repository.login(userName, password)
        } catch (error: Exception) {
            withContext(Dispatchers.Main) { onError(error) }
            return
        }
        withContext(Dispatchers.Main) { onSuccess() }
    }
}
