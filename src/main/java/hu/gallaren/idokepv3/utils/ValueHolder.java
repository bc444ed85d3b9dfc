/*
 * Mutable holder for a single string, with no behaviour of its own.
 */
package hu.gallaren.idokepv3.utils;

public final class ValueHolder {
    public String value;
}
