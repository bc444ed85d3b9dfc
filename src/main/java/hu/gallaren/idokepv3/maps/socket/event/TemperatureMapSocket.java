/*
 * Temperature-map socket listener. It subscribes to the four enum event names in declaration
 * order, so each name's list index equals its ordinal. NEW_ITEM events go in batches to the
 * TemperatureItemParser. sendEvent turns RESET and REMOVE into event-bus posts and ignores the
 * rest.
 */
package hu.gallaren.idokepv3.maps.socket.event;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.TemperatureItemRemoveEvent;
import hu.gallaren.idokepv3.maps.socket.EventBatchRunnable;
import hu.gallaren.idokepv3.maps.socket.TemperatureItemParser;

import java.util.ArrayList;
import java.util.List;

public class TemperatureMapSocket implements MapSocket
{
	private final TemperatureItemParser mRunnable;
	private final List<String>          mSocketIds;

	public TemperatureMapSocket()
	{
		mSocketIds = new ArrayList<>();
		// The list must follow the enum order, because sendEvent and getBatchableEventId treat the
		// index as an ordinal.
		for(int i = 0; i < TemperatureSocketEvent.values().length; i++)
			mSocketIds.add(TemperatureSocketEvent.values()[i].getEventId());
		mRunnable = new TemperatureItemParser();
	}

	@Override
	public EventBatchRunnable getBatchEventSenderRunnable()
	{
		return mRunnable;
	}

	@Override
	public int getBatchableEventId()
	{
		// Ordinal 0, which matches "ujadat" at index 0 of mSocketIds.
		return TemperatureSocketEvent.NEW_ITEM.ordinal();
	}

	@Override
	public List<String> getEvents()
	{
		return mSocketIds;
	}

	@Override
	public void sendEvent(String message, int eventId)
	{
		// An eventId outside 0 to 3 throws ArrayIndexOutOfBoundsException here.
		switch(TemperatureSocketEvent.values()[eventId])
		{
			case RESET:
				IdokepApplication.getEventBus().post(new ResetEvent());
				break;
			case REMOVE:
				IdokepApplication.getEventBus().post(new TemperatureItemRemoveEvent(message));
				break;
			// NEW_ITEM is handled by the batch runnable, and MINMAX_TEMPERATURE has no handling in
			// this class.
			default:
				break;
		}
	}

	public enum TemperatureSocketEvent
	{
		/**
		 * Reordering these constants changes every event's index and the batched index.
		 */
		NEW_ITEM("ujadat"),
		MINMAX_TEMPERATURE("minmax"),
		RESET("reset"),
		REMOVE("torol");
		private final String mEventId;

		TemperatureSocketEvent(String eventId)
		{
			mEventId = eventId;
		}

		public String getEventId()
		{
			return mEventId;
		}
	}
}
