/*
 * Empty marker interface; the page fragment base casts its generated component to it.
 */
package hu.gallaren.idokepv3.wizard.pages;

public interface PageEntryPoint {
}
