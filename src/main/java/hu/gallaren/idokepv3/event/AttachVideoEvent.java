/*
 * Empty class with no fields or methods; its type alone is the signal.
 */
package hu.gallaren.idokepv3.event;

public class AttachVideoEvent {
}
