package sdk.network;

/**
 * Power state of the device.
 */
public enum PowerState {

    /**
     * Declaration order fixes ordinal() values, and inserting a constant shifts the later ones.
     */
    ACTIVE,

    SLEEP
}
