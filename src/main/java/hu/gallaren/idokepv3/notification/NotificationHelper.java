/*
 * Declares an empty final helper class with no members.
 */
package hu.gallaren.idokepv3.notification;

public final class NotificationHelper {
}
