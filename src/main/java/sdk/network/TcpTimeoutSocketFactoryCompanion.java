package sdk.network;

/** The companion object of {@link TcpTimeoutSocketFactory}; nothing calls a member of it. */
public final class TcpTimeoutSocketFactoryCompanion {
}
