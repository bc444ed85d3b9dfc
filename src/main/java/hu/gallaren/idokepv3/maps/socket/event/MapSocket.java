/*
 * Contract for one map's socket listener: the event names to subscribe to, the index of the one
 * event handled in batches by a runnable, and a dispatcher for the other events by their index in
 * that list.
 */
package hu.gallaren.idokepv3.maps.socket.event;

import hu.gallaren.idokepv3.maps.socket.EventBatchRunnable;

import java.util.List;

public interface MapSocket
{
	int getBatchableEventId();

	EventBatchRunnable getBatchEventSenderRunnable();

	List<String> getEvents();

	void sendEvent(String message, int eventId);
}
