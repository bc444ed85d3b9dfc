/*
 * Abstract base class with no members, usable only as a type.
 */
package sdk.network;

public abstract class IpVersionMapping {
}
