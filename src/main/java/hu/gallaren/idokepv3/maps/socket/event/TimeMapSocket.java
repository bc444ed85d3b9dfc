/*
 * Sky-image map socket listener. It subscribes to the five enum event names in declaration order,
 * so each list index equals the ordinal. NEW_SKY_IMAGE events go in batches to the SkyImageParser.
 * sendEvent converts the night, reset, remove and connection-error events into event-bus posts.
 */
package hu.gallaren.idokepv3.maps.socket.event;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.RemoveSkyImageEvent;
import hu.gallaren.idokepv3.maps.socket.EventBatchRunnable;
import hu.gallaren.idokepv3.maps.socket.SkyImageParser;

import java.util.ArrayList;
import java.util.List;

public class TimeMapSocket implements MapSocket
{
	private final SkyImageParser mRunnable;
	private final List<String>   mSocketEvents;

	public TimeMapSocket()
	{
		mSocketEvents = new ArrayList<>();
		for(int i = 0; i < TimeMapSocketEvent.values().length; i++)
			mSocketEvents.add(TimeMapSocketEvent.values()[i].getEventId());
		mRunnable = new SkyImageParser();
	}

	@Override
	public EventBatchRunnable getBatchEventSenderRunnable()
	{
		return mRunnable;
	}

	@Override
	public int getBatchableEventId()
	{
		return TimeMapSocketEvent.NEW_SKY_IMAGE.ordinal();
	}

	@Override
	public List<String> getEvents()
	{
		return mSocketEvents;
	}

	@Override
	public void sendEvent(String message, int eventId)
	{
		// The index must be an ordinal of TimeMapSocketEvent; any other value throws
		// ArrayIndexOutOfBoundsException. NEW_SKY_IMAGE has no case here, so it does nothing.
		switch(TimeMapSocketEvent.values()[eventId])
		{
			case NIGHT:
				// The night flag arrives either as a boolean or as a number
				if("true".equals(message) || "false".equals(message))
					IdokepApplication.getEventBus().post(new NightEvent(Boolean.parseBoolean(message)));
				else
					try
					{
						// For example, "1" or "-2" posts night true and "0" posts false. A
						// non-numeric message is only logged, and nothing is posted.
						int value = Integer.parseInt(message);
						IdokepApplication.getEventBus().post(new NightEvent(value != 0));
					} catch(NumberFormatException e)
					{
						e.printStackTrace();
					}
				break;
			case RESET:
				IdokepApplication.getEventBus().post(new ResetEvent());
				break;
			case REMOVE:
				// The message must be a numeric image id; otherwise Long.parseLong throws
				// NumberFormatException, which is not caught here.
				IdokepApplication.getEventBus().post(new RemoveSkyImageEvent(Long.parseLong(message)));
				break;
			case CONNECTION_ERROR:
				IdokepApplication.getEventBus().post(new ConnectionErrorEvent());
				break;
		}
	}

	/**
	 * Declaration order defines each event's index in mSocketEvents and the batched index returned
	 * by getBatchableEventId.
	 */
	public enum TimeMapSocketEvent
	{
		NEW_SKY_IMAGE("ujegkep"),
		NIGHT("ejszaka"),
		RESET("reset"),
		CONNECTION_ERROR("connect_error"),
		REMOVE("torol");
		private final String mEventId;

		TimeMapSocketEvent(String eventId)
		{
			mEventId = eventId;
		}

		public String getEventId()
		{
			return mEventId;
		}
	}
}
