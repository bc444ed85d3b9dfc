/*
 * An empty marker object that TimeMapSocket posts on the event bus when a connect_error socket
 * event arrives.
 */
package hu.gallaren.idokepv3.maps.socket.event;

public class ConnectionErrorEvent
{
	public ConnectionErrorEvent()
	{
	}
}
