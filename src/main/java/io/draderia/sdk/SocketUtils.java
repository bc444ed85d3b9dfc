package io.draderia.sdk;

import java.net.Socket;

public abstract class SocketUtils {
    /**
     * Closes a socket and returns the outcome as a value instead of throwing: Unit on success, or
     * a failure wrapper holding the exception.
     */
    public static final Object closeSocket(Socket socket) {
        try {
            socket.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            return kotlin.ResultKt.createFailure(e);
        }
    }
}
