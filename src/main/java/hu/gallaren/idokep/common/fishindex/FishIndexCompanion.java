/*
 * Empty final class; FishIndex keeps one instance in a private static field.
 */
package hu.gallaren.idokep.common.fishindex;

public final class FishIndexCompanion {
}
