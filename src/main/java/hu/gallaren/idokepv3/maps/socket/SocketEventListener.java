package hu.gallaren.idokepv3.maps.socket;

import android.os.Handler;

import hu.gallaren.idokepv3.maps.socket.event.MapSocket;

import io.socket.emitter.Emitter;

/**
 * Listener for socket events. Collects the batchable events into batches and sends the others to the map socket.
 */
public final class SocketEventListener implements Emitter.Listener
{

	/**
	 * Internal handler to send events.
	 */
	public final Handler handler;

	/**
	 * Internal id of the event.
	 */
	public final int eventId;

	/**
	 * Batch handler runnable.
	 */
	public final EventBatchRunnable batchSender;

	/**
	 * Map socket sources.
	 */
	public final MapSocket mapSocket;

	/**
	 * Constructs an instance.
	 *
	 * @param eventId   of events to handle
	 * @param mapSocket source to create handlers
	 */
	public SocketEventListener(int eventId, MapSocket mapSocket)
	{
		// Handler binds to the Looper of the constructing thread, and batches run on that thread.
		this.handler = new Handler();
		this.mapSocket = mapSocket;
		// SocketManager passes the index of the event name in mapSocket.getEvents().
		this.eventId = eventId;
		this.batchSender = mapSocket.getBatchEventSenderRunnable();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void call(Object ... args)
	{
		if (eventId == mapSocket.getBatchableEventId())
		{
			Object item = batchSender.parse(args[0].toString());
			batchSender.pending.add(item);
			// Each event restarts a 100 ms timer, so a burst goes out as one batch 100 ms after
			// its last event.
			handler.removeCallbacks(batchSender);
			handler.postDelayed(batchSender, 100);
		} else
		{
			mapSocket.sendEvent(args[0].toString(), eventId);
		}
	}
}
