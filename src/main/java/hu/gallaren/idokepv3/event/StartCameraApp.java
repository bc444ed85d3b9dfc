/*
 * Empty class with no fields; its type alone is the signal.
 */
package hu.gallaren.idokepv3.event;

public class StartCameraApp {
}
