/*
 * One Kotlin Function1 class whose behaviour is picked by mCaseId. Case 0 swaps the overlay's
 * water temperature items for the loaded list, and case 1 records a load failure. Any other id
 * treats the argument as the downloaded map file: it publishes the file's URI, connects the
 * temperature socket, and registers the owner on the event bus. Every case writes into the owner's
 * fields and returns Unit.INSTANCE.
 */
package hu.gallaren.idokepv3.maps.strategy;

import android.graphics.Point;
import android.net.Uri;

import hu.gallaren.idokep.data.repository.waterTemperature.model.WaterTemperature;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.maps.DownloadState;
import hu.gallaren.idokepv3.maps.overlay.TemperatureItem;
import hu.gallaren.idokepv3.maps.overlay.TemperatureOverlay;
import hu.gallaren.idokepv3.maps.socket.SocketManager;
import hu.gallaren.idokepv3.maps.socket.event.TemperatureItemEvent;
import hu.gallaren.idokepv3.maps.socket.event.TemperatureMapSocket;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapLoadCallback implements Function1
{
	/**
	 * Chooses the branch in invoke, and with it what type the argument is cast to.
	 */
	public final     byte                  mCaseId;
	public final     WaterTemperatureStrategy mOwner;
	public MapLoadCallback(WaterTemperatureStrategy owner, byte id)
	{
		mCaseId = id;
		mOwner = owner;
	}
	@Override
	public final Object invoke(Object p)
	{
		switch(mCaseId)
		{
			case 0:
				// Replaces the water temperature items of the overlay with the loaded ones
				List<WaterTemperature> data = (List<WaterTemperature>)p;
				TemperatureOverlay overlay = mOwner.getOverlay();
				// Only the removal runs under this class lock; addItems below runs outside it.
				synchronized(TemperatureOverlay.class)
				{
					if(overlay.items != null)
						for(int i = 0; i < overlay.items.size(); )
						{
							if(((TemperatureItem) overlay.items.get(i)).event.isWaterTemperature())
							overlay.items.remove(i);
							else
							{
								i++;
							}
						}
				}
				List<TemperatureItem> items = new ArrayList();
				for(WaterTemperature w : data)
					if(w.isHungarian())
						items.add(new TemperatureItem(new TemperatureItemEvent(w.getName(), w.getTemperature(), null, w.getSource(), w.getLatitude(), w.getLongitude(), w.getDistance(), true), new Point(WaterTemperatureStrategy.getMarkerHeight(mOwner.speed), WaterTemperatureStrategy.getMarkerWidth(mOwner.speed)), false));
				overlay.addItems(items);
				break;
			case 1:
				// Loading failed
				Throwable throwable = (Throwable) p;
				mOwner.error = throwable;
				// The error is stored in every case, but the dialog shows ERROR only while the
				// owner is waiting for data.
				if(mOwner.waitingForData)
				{
					mOwner.dialogController.setState(DownloadState.ERROR);
				}
				break;
			default:
				// The map image is downloaded: show it and start listening to the socket
				File file = (File) p;
				// When there is no callback, the downloaded file is ignored, and no socket
				// connection or bus registration happens.
				if(mOwner.callback != null)
				{
					// The URI is set before onDataChanged so that the callback reads the new
					// image.
					mOwner.uri = Uri.fromFile(file);
					mOwner.callback.onDataChanged();
					SocketManager.getInstance().connect(mOwner.mapData, new TemperatureMapSocket(), mOwner.mapData.getSocketData());
					IdokepApplication.getEventBus().register(mOwner);
					// Records that the owner is now on the event bus.
					mOwner.registered = true;
				}
				break;
		}
		return Unit.INSTANCE;
	}
}
