/*
 * Exposes one int through getValue, with no range or meaning fixed here.
 */
package hu.gallaren.idokepv3.fragment;

public interface ValueSource {
    int getValue();
}
