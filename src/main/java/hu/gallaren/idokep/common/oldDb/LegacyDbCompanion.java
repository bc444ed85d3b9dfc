/*
 * Empty final class; LegacyDatabase exposes one instance as its static Companion.
 */
package hu.gallaren.idokep.common.oldDb;

public final class LegacyDbCompanion {
}
