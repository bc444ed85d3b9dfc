package hu.gallaren.idokepv3.utils;

/**
 * Entry-point marker with no members. ApplicationComponentImpl2 implements it.
 */
public interface LoggingEntryPoint {
}
