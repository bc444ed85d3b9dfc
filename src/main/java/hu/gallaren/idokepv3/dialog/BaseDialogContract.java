package hu.gallaren.idokepv3.dialog;

/**
 * Marker that DialogContract extends; it declares no members.
 */
public interface BaseDialogContract {
}
