/*
 * Immutable event-bus message that holds the night flag TimeMapSocket parsed from its night socket
 * event.
 */
package hu.gallaren.idokepv3.maps.socket.event;

public class NightEvent
{
	private final boolean mIsNight;

	public NightEvent(boolean isNight)
	{
		mIsNight = isNight;
	}

	public boolean isNight()
	{
		return mIsNight;
	}
}
