/*
 * An empty final class with no fields or methods.
 */
package hu.gallaren.idokepv3.wizard;

public final class WizardConstants {
}
