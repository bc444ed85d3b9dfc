/*
 * Empty interface, requested as a Hilt entry point by SkyImageParser.
 */
package hu.gallaren.idokepv3.maps.socket;

@SuppressWarnings("unused")
public interface SocketTag
{

}
