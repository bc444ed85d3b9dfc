/*
 * Outcomes of a rate-limit check; permitsRequest is true only for NEW_CYCLE, NO_LIMIT and ALLOWED.
 */
package sdk.network;

public enum RateLimitState {
    NEW_CYCLE(true),
    DISABLED(false),
    NO_LIMIT(true),
    EXHAUSTED(false),
    RATE_LIMITED(false),
    ALLOWED(true);

    public final boolean permitsRequest;

    RateLimitState(boolean permitsRequest) {
        this.permitsRequest = permitsRequest;
    }

}
