/*
 * Turns an array of numeric strings into a usage percentage measured against the totals kept from
 * the previous call. Calls must therefore come in time order on one instance, and the first call
 * is compared against zero.
 */
package com.obrazo.sdk.utils;

public final class TrafficStatsTracker {
    public int usagePercent = 0;
    public long lastTotalBytes = 0;
    public long lastTimestamp = 0;

    public final void updateTrafficStats(String[] inputValues) {
        int ignoredValue = 1;
        // The timestamp is read from index 4, so the array needs at least five entries. That same
        // entry is also added into the byte sum below.
        long timestamp = Long.parseLong(inputValues[4], 10);
        long summReceivedPlusSentFirstBytes = 0;
        // The first entry is skipped, all others are summed up.
        for (String currentValue : inputValues) {
            if (ignoredValue != 0) {
                ignoredValue = 0;
            } else {
                summReceivedPlusSentFirstBytes += Long.parseLong(currentValue, 10);
            }
        }
        long timedelta = timestamp - lastTimestamp;
        long totalBytesDelta = summReceivedPlusSentFirstBytes - lastTotalBytes;

        // Example: a totalBytesDelta of 1000 and a timedelta of 200 give (1000 - 200) / 1000 =
        // 0.8, which is stored as 80.
        float percent = totalBytesDelta - (timedelta);
        float percentPart = percent / totalBytesDelta;
        usagePercent = (int) (percentPart * 100);

        lastTotalBytes = summReceivedPlusSentFirstBytes;
        lastTimestamp = timestamp;
    }
}
