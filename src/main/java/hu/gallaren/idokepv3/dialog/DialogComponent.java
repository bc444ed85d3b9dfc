/*
 * LocationPickerDialog.injectDependencies casts the generated fragment component to this
 * interface.
 */
package hu.gallaren.idokepv3.dialog;

public interface DialogComponent {
}
