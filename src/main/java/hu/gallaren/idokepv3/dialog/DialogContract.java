/*
 * Declares no members; implementers take on whatever BaseDialogContract requires.
 */
package hu.gallaren.idokepv3.dialog;

public interface DialogContract extends BaseDialogContract {
}
