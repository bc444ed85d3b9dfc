package hu.gallaren.idokepv3.maps.socket;

import hu.gallaren.idokep.data.repository.maps.domain.MapItem;
import hu.gallaren.idokep.data.repository.maps.domain.SocketData;
import hu.gallaren.idokepv3.maps.socket.event.MapSocket;
import hu.gallaren.idokepv3.utils.DownloadLimiter;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

/**
 * SocketManager handles the socket data source to and from the maps.
 */
public final class SocketManager
{
	/**
	 * Instance of socket manager.
	 */
	public static volatile SocketManager instance;
	/**
	 * Current socket configuration.
	 */
	public SocketData config;
	/**
	 * Current map item.
	 */
	public MapItem repository;
	/**
	 * Current map socket items.
	 */
	public MapSocket mapSocket;
	/**
	 * Current socket.
	 */
	public Socket socket;

	/**
	 * Gets the instance of map socket.
	 *
	 * @return The socket manager.
	 */
	public static SocketManager getInstance()
	{
		// check if exists
		if (instance == null)
		{
			// double lock for instance creating
			synchronized (SocketManager.class)
			{
				// check again if instance has been created while waiting before the lock
				if (instance == null)
				{
					// instance is volatile so the unlocked first check never sees a partly built
					// manager.
					instance = new SocketManager();
				}
			}
		}

		// return the instance
		return instance;
	}

	/**
	 * Establish connection to map socket.
	 *
	 * @param map       as the source to connect
	 * @param socket    information data to connect
	 * @param mapSocket sources
	 */
	public void connect(MapItem map, MapSocket mapSocket, SocketData socket)
	{
		if (this.socket != null)
		{
			disconnect();
		}

		// set actual data
		this.mapSocket = mapSocket;
		config = socket;
		repository = map;

		IO.Options opts = new IO.Options();
		opts.transports = socket.getTransports().toArray(new String[socket.getTransports().size()]);
		opts.reconnectionDelay = socket.getReconnectionDelay();
		try
		{
			// initialize socket
			this.socket = IO.socket(socket.getUrl(), opts);

			// register the download
			DownloadLimiter.getInstance().recordDownload("Socket IO");

			// register events (sky images, messages, etc.)
			for (int i = 0, size = mapSocket.getEvents().size(); i < size; i++)
			{
				// The listener id is the event's index, which call() compares with
				// getBatchableEventId().
				this.socket.on(mapSocket.getEvents().get(i), new SocketEventListener(i, mapSocket));
			}

			// start connection
			this.socket.connect();
		} catch (URISyntaxException e)
		{
			// On a malformed URL only a stack trace is logged. mapSocket, config and repository
			// are already replaced, while this.socket keeps its previous value.
			e.printStackTrace();
		}
	}

	/**
	 * Disconnects the socket.
	 */
	public void disconnect()
	{
		if (socket == null)
		{
			return;
		}

		// unregister elements
		for (int i = 0, size = mapSocket.getEvents().size(); i < size; i++)
		{
			// Unregisters by the names from the current mapSocket, so it must be the one used in
			// connect. socket is not cleared, so disconnect can run again.
			socket.off(mapSocket.getEvents().get(i));
		}

		// shutdown the socket
		socket.disconnect();
	}
}
