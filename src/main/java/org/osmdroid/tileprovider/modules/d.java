package org.osmdroid.tileprovider.modules;

/**
 * The SDK's monthly execution quota, reached under this name: whether a background test may run
 * now, given the allowed executions, those made in the current period and when that period began.
 */
public final class d {

    /** A quota period lasts 30 days. */
    private static final long PERIOD_MS = 30L * 24 * 60 * 60 * 1000;

    /** In ordinal order: 0 a new period begins, 1-2 not configured, 3-4 quota used up, 5 allowed. */
    public enum QuotaDecision { NEW_PERIOD, NOT_CONFIGURED, INVALID_COUNT, QUOTA_REACHED, QUOTA_EXCEEDED, ALLOWED }

    private d() {
    }

    public static QuotaDecision c(int maxExecutions, int executionCount, long periodStart, long now) {
        if (maxExecutions <= 0) {
            return QuotaDecision.NOT_CONFIGURED;
        }
        if (executionCount < 0) {
            return QuotaDecision.INVALID_COUNT;
        }
        if (periodStart <= 0L || now - periodStart >= PERIOD_MS) {
            return QuotaDecision.NEW_PERIOD;
        }
        if (executionCount > maxExecutions) {
            return QuotaDecision.QUOTA_EXCEEDED;
        }
        return executionCount == maxExecutions ? QuotaDecision.QUOTA_REACHED : QuotaDecision.ALLOWED;
    }
}
