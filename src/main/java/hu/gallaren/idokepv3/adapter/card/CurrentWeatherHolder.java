/*
 * A typed holder for the current weather card; all of its behavior comes from
 * LinearCardViewHolder.
 */
package hu.gallaren.idokepv3.adapter.card;

public class CurrentWeatherHolder extends LinearCardViewHolder {
    public CurrentWeatherHolder(com.google.android.datatransport.runtime.h binding) {
        super(binding);
    }
}
