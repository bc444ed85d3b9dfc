/*
 * Stages of a browsed chat page, from loading to done, timeout or error.
 */
package sdk.network;

public enum PageState {

    LOAD, CONSENT, LOGIN_REQUIRED, WAIT_INPUT, SEND, WAIT_FIRST, WAIT_DONE, DONE, TIMEOUT, ERROR,
}
