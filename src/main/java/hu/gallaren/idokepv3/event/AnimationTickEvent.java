/*
 * Empty class with no state; only its type can carry meaning.
 */
package hu.gallaren.idokepv3.event;

public class AnimationTickEvent {
}
