package hu.gallaren.idokepv3.maps.socket;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.TemperatureItemListEvent;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * EventBatchRunnable groups events by batches and sends the batch to send to the listener.
 */
public abstract class EventBatchRunnable implements Runnable
{

	/**
	 * Pending events to send.
	 */
	public final CopyOnWriteArrayList pending;

	/**
	 * Constructs an instance.
	 */
	public EventBatchRunnable()
	{
		// Copy-on-write so call() can add while run() copies, without
		// ConcurrentModificationException.
		pending = new CopyOnWriteArrayList();
	}

	/**
	 * Parse a singe event in event batch.
	 *
	 * @param event as a string holder
	 */
	public abstract Object parse(String event);

	@Override
	public final void run()
	{
		// The posted list is a separate copy, so later additions to pending do not change it.
		ArrayList list = new ArrayList();
		list.addAll(pending);
		dispatch(list);
		for (int i = 0; i < list.size(); i++)
		{
			pending.remove(0);
		}
	}

	/**
	 * Create a bus holder and dispatch the elements.
	 *
	 * @param events to dispatch
	 */
	@SuppressWarnings({"rawtypes", "unchecked"}) public void dispatch(ArrayList events)
	{
		IdokepApplication.getEventBus().post(new TemperatureItemListEvent(events));
	}
}
