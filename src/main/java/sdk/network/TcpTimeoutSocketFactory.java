package sdk.network;

import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLSocketFactory;

/**
 * A {@link SSLSocketFactory} that delegates socket creation to a backing factory and adjusts
 * each created socket.
 *
 * <ul>
 *   <li><b>SO_LINGER=0</b> — {@code close()} resets the connection instead of closing it
 *       gracefully, so the socket does not linger in TIME_WAIT.</li>
 *   <li><b>TCP_USER_TIMEOUT</b> — when the configured timeout is positive, a connection with
 *       unacknowledged data is aborted if no ACK arrives within that many milliseconds.</li>
 * </ul>
 */
public final class TcpTimeoutSocketFactory extends SSLSocketFactory {

    public static final TcpTimeoutSocketFactoryCompanion Companion = new TcpTimeoutSocketFactoryCompanion();

    public final SSLSocketFactory delegate;
    public final int userTimeoutMs;

    // Number of sockets that received the user timeout
    public final AtomicInteger tunedSocketCount;

    public TcpTimeoutSocketFactory(
            SSLSocketFactory delegate,
            int userTimeoutMs
    ) {
        this.delegate = delegate;
        this.userTimeoutMs = userTimeoutMs;
        this.tunedSocketCount = new AtomicInteger(0);
    }

    /**
     * Each option is attempted independently: a failure on one still leaves the other attempted,
     * and no exception reaches the caller. The socket is returned either way.
     */
    public void applyTcpOptions(Socket socket) {
        // 1. RST on close — eliminate TIME_WAIT tail latency
        try {
            socket.setSoLinger(true, 0);
        } catch (Exception e) {
            // Keep the default option when it can't be set
            e.getMessage();
        }

        // 2. TCP_USER_TIMEOUT — abort stalled sends
        if (userTimeoutMs > 0) {
            // A zero or negative timeout skips the option entirely, so the kernel default stays
            // and the counter is not incremented.
            try {
                // fromSocket holds a duplicate descriptor, so closing it here does not close the
                // socket, while the option still applies to the same connection.
                try (ParcelFileDescriptor pfd = ParcelFileDescriptor.fromSocket(socket)) {
                    Os.setsockoptInt(
                            pfd.getFileDescriptor(),
                            OsConstants.IPPROTO_TCP,
                            25, // TCP_USER_TIMEOUT
                            userTimeoutMs
                    );
                }
                // Reached only after setsockopt succeeds, so the count excludes sockets where the
                // option was rejected.
                tunedSocketCount.incrementAndGet();
            } catch (Exception e) {
                // Keep the default option when it can't be set
                e.getMessage();
            }
        }
    }

    @Override
    public Socket createSocket(
            Socket s,
            String host,
            int port,
            boolean autoClose
    ) throws IOException {
        // Options go on the caller's plain socket before the delegate layers TLS over it, because
        // the layered socket runs over that same connection.
        applyTcpOptions(s);
        return delegate.createSocket(s, host, port, autoClose);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(
            String host,
            int port
    ) throws IOException {
        // These overloads let the delegate create and connect the socket first, so the options
        // take effect only after the connection is established.
        Socket socket = delegate.createSocket(host, port);
        applyTcpOptions(socket);
        return socket;
    }

    @Override
    public Socket createSocket(
            String host,
            int port,
            InetAddress localHost,
            int localPort
    ) throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        applyTcpOptions(socket);
        return socket;
    }

    @Override
    public Socket createSocket(
            InetAddress host,
            int port
    ) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        applyTcpOptions(socket);
        return socket;
    }

    @Override
    public Socket createSocket(
            InetAddress address,
            int port,
            InetAddress localAddress,
            int localPort
    ) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        applyTcpOptions(socket);
        return socket;
    }
}
