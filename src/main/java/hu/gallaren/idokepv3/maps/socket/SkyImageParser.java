/*
 * Turns each incoming sky image JSON string into a SkyImageEvent and, for valid events, builds a
 * marker only to work out ownership and whether offset bitmaps apply, so that the shared
 * BitmapCache already holds the frames when the overlay draws. The base class adds each parsed
 * result to pending, and its run hands the batch to dispatch, which here posts a
 * SkyImageListEvent.
 */
package hu.gallaren.idokepv3.maps.socket;

import android.graphics.Point;

import com.google.gson.Gson;

import hu.gallaren.idokep.common.skycode.SkyCode;
import hu.gallaren.idokep.common.skycode.SkyCodes;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.SkyImageListEvent;
import hu.gallaren.idokepv3.maps.BitmapCache;
import hu.gallaren.idokepv3.maps.overlay.SkyImageMarker;
import hu.gallaren.idokepv3.maps.socket.event.SkyImageEvent;

import java.util.ArrayList;

/**
 * SkyImageParser parses sky image events and makes a batch of them.
 */
public final class SkyImageParser extends EventBatchRunnable
{

	/**
	 * Internal Gson to deserialize texts.
	 */
	public final Gson gson;
	/**
	 * User repository.
	 */
	public final UserRepository userRepository;

	/**
	 * Constructs an instance.
	 */
	public SkyImageParser()
	{
		// get all user repository from DI
		userRepository = ((ApplicationComponentImpl2) (SocketTag) dagger.hilt.android.EntryPointAccessors.fromApplication(
				IdokepApplication.instance, SocketTag.class)).userRepository();
		gson = new Gson();
	}

	@Override
	public Object parse(String eventContent)
	{
		SkyImageEvent item = gson.fromJson(eventContent, SkyImageEvent.class);
		// Null or invalid-domain items are returned without loading bitmaps, and the listener
		// still adds them to the pending batch.
		if (item == null || !item.isValidDomain())
		{
			return item;
		}

		// prepare bitmaps
		BitmapCache skyCache = BitmapCache.getInstance();
		// Ownership needs a logged-in user whose user name exactly equals the event's user.
		SkyImageMarker skyImage = new SkyImageMarker(
				item,
				new Point(2800, 2000),
				userRepository.isLoggedIn() && userRepository.getUser().getUserName().equals(item.getUser()));
		IdokepApplication context = IdokepApplication.instance;
		synchronized (BitmapCache.class)
		{
			// load offset bitmaps if that exists
			if (skyImage.special)
			{
				String id = skyImage.event.getSkyCode();
				SkyCode code = SkyCodes.findCode(id);
				// If the code found differs from the requested id, the alternate offset set is
				// loaded instead of the default one.
				if (code.getCode().equals(id))
				{
					skyCache.loadDefault(context);
				} else
				{
					skyCache.loadAlternate(context);
				}
			}

			// load regular bitmaps of sky image
			skyCache.load(skyImage.event.getSkyCode(), context);
		}

		return item;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public void dispatch(ArrayList events)
	{
		IdokepApplication.getEventBus().post(new SkyImageListEvent(events));
	}
}
