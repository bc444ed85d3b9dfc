/*
 * An empty event-bus message that both map sockets post when a reset socket event arrives.
 */
package hu.gallaren.idokepv3.maps.socket.event;

public class ResetEvent
{
}
