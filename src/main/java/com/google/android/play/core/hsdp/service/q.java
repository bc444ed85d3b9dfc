package com.google.android.play.core.hsdp.service;

/**
 * A stateless dependency that the app's components create with no arguments and hand to the
 * interceptors, repositories and parsers that take it; they call no member on it.
 */
public final class q {
    public q() {
    }
}
