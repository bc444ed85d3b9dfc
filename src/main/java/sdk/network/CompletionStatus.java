package sdk.network;

/**
 * How a test run ended.
 */
public enum CompletionStatus {

    /**
     * Declaration order fixes ordinal() values, and inserting a constant shifts the later ones.
     */
    FINISHED,

    STOPPED,

    FAILED
}
