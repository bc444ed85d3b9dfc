/*
 * Abstract base type for configuration events, with no members of its own.
 */
package sdk.network;

public abstract class ConfigEvent {
}
