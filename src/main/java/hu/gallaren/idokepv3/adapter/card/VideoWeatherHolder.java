/*
 * A current weather holder with one extra mutable player field, which is null until assigned.
 */
package hu.gallaren.idokepv3.adapter.card;

public final class VideoWeatherHolder extends CurrentWeatherHolder {
    public com.google.android.exoplayer2.extractor.n player;

    public VideoWeatherHolder(com.google.android.datatransport.runtime.h binding) {
        super(binding);
    }
}
