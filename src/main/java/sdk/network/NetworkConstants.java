package sdk.network;

/**
 * Declares no members. Being final, it cannot be subclassed, and its implicit constructor is
 * public.
 */
public final class NetworkConstants {
}
