package hu.gallaren.idokep.data.repository.push;

/**
 * Repository for push notifications.
 */
public interface PushRepository {
}
