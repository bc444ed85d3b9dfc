/*
 * Hilt entry point type that CityAdapter passes to EntryPoints.get before casting the result to
 * ApplicationComponentImpl2.
 */
package hu.gallaren.idokepv3.dialog;

public interface LocationSearchEntryPoint {
}
