package hu.gallaren.idokepv3.dialog;

/**
 * Entry-point marker with no members. ApplicationComponentImpl2 implements it.
 */
public interface DialogEntryPoint {
}
