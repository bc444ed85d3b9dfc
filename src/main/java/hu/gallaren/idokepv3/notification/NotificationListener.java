/*
 * Declares an interface with no methods.
 */
package hu.gallaren.idokepv3.notification;

public interface NotificationListener {
}
