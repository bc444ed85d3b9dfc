package hu.gallaren.idokepv3.maps.socket;

import com.google.gson.Gson;

import hu.gallaren.idokepv3.maps.socket.event.TemperatureItemEvent;

/**
 * TemperatureItemParser parses temperature events and makes a batch of them.
 */
public final class TemperatureItemParser extends EventBatchRunnable
{

	/**
	 * Internal Gson to deserialize texts.
	 */
	public final Gson gson;

	/**
	 * Constructs an instance.
	 */
	public TemperatureItemParser()
	{
		gson = new Gson();
	}

	@Override
	public Object parse(String eventContent)
	{
		// Each raw event becomes one TemperatureItemEvent; the base class collects and posts the
		// batch.
		return gson.fromJson(eventContent, TemperatureItemEvent.class);
	}
}
