package sdk.network;

public final class ConnectionState extends BaseCollector {

    public static final ConnectionState instance = new ConnectionState();
    public static final Object lock = new Object();
    /**
     * Declared volatile so a value written on one thread is visible to other threads without
     * holding lock.
     */
    public static volatile boolean initialized;
}
