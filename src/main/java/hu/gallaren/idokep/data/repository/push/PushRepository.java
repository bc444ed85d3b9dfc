package hu.gallaren.idokep.data.repository.push;

/**
 * Repository for push notifications.
 */
public interface PushRepository {
    /** Registers this device for push notifications with the server (a suspend function). */
    Object registerPush(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
