/*
 * Stateless singleton action requesting the full screen view. Equality holds between any
 * OpenFullScreenView instances, and hashCode returns a constant so equal instances always hash
 * alike.
 */
package hu.gallaren.idokep.data.repository.weather.domain;

/**
 * Action to open the full screen view.
 */
public final class OpenFullScreenView extends com.bumptech.glide.f {

    public static final OpenFullScreenView INSTANCE = new OpenFullScreenView();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OpenFullScreenView;
    }

    public final int hashCode() {
        return 1037895242;
    }

    public final String toString() {
        return "OpenFullScreenView";
    }
}
