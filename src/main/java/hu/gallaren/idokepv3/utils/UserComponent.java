/*
 * Empty interface that TimeMapDialog passes to Hilt as its entry point type.
 */
package hu.gallaren.idokepv3.utils;

public interface UserComponent {
}
