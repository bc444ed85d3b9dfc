/*
 * Only the layered createSocket is timed, and it stores the result in the shared handshakeMs
 * field. Every other factory method passes its arguments to the delegate unchanged.
 */
package sdk.network;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an {@link SSLSocketFactory}. Sockets layered over an existing socket
 * handshake eagerly and the handshake duration is recorded.
 */
public final class HandshakeTimingSocketFactory extends SSLSocketFactory {

    /**
     * Supplies the cipher suites and every socket, including the SSLSocket that the timed path
     * wraps.
     */
    public final SSLSocketFactory delegate;

    /** Handshake duration of the most recent socket, or -1 before the first. */
    public long handshakeMs = -1;

    public HandshakeTimingSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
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
    public Socket createSocket(Socket socket, String host,
                               int port, boolean autoClose) throws IOException {
        // The clock starts before the delegate builds the socket, so the time includes layering as
        // well as the handshake. elapsedRealtimeNanos is monotonic and ignores wall-clock changes.
        long startNs = SystemClock.elapsedRealtimeNanos();
        // The cast assumes the delegate returns an SSLSocket for a layered socket; any other type
        // throws ClassCastException.
        SSLSocket ssl = (SSLSocket) delegate.createSocket(socket, host, port, autoClose);
        try {
            // startHandshake blocks until the handshake finishes, so the measurement is taken here
            // and not deferred to the first read or write.
            ssl.startHandshake();
        } catch (IOException e) {
            // A failed handshake closes the socket so it does not leak, adds any close error as
            // suppressed, and rethrows the handshake error; handshakeMs keeps its previous value.
            try {
                ssl.close();
            } catch (IOException closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        // Integer division truncates, so 12,800,000 ns becomes 12 ms. Each successful layered
        // socket overwrites the field, so it holds only the latest duration.
        handshakeMs = (SystemClock.elapsedRealtimeNanos() - startNs) / 1_000_000L;
        return ssl;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Sockets made this way handshake lazily on first use and are never timed.
        return delegate.createSocket();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port,
                               InetAddress local, int localPort) throws IOException {
        return delegate.createSocket(host, port, local, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress host, int port,
                               InetAddress local, int localPort) throws IOException {
        return delegate.createSocket(host, port, local, localPort);
    }
}
