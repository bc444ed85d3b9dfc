package hu.gallaren.idokepv3.receiver;

/**
 * Entry-point marker with no members. ApplicationComponentImpl2 implements it.
 */
public interface AlarmReceiverEntryPoint {
}
