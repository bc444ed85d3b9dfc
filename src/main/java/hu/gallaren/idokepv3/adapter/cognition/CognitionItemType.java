/*
 * Row kinds a list entry can report through its binder's view type.
 */
package hu.gallaren.idokepv3.adapter.cognition;

public enum CognitionItemType {
    CREATOR,
    HEADER,
    LOADING,
    SENT
}
