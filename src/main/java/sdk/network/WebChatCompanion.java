/*
 * Final class with no fields or methods of its own.
 */
package sdk.network;

public final class WebChatCompanion {
}
