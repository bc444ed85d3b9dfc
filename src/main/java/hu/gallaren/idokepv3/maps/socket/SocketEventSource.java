package hu.gallaren.idokepv3.maps.socket;

/**
 * Sources of data for sockets.
 */
@SuppressWarnings("rawtypes")
public interface SocketEventSource extends SocketTag
{

}
