/*
 * Empty marker interface; BaseIdokepApplication casts the generated component to it.
 */
package hu.gallaren.idokepv3;

public interface ServiceEntryPoint {
}
