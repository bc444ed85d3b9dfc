/*
 * Stateless singleton action meaning nothing should happen. Any two NoAction instances are equal,
 * and hashCode returns a constant so they always hash alike.
 */
package hu.gallaren.idokep.data.repository.weather.domain;

/**
 * Action that does nothing.
 */
public final class NoAction extends com.bumptech.glide.f {

    public static final NoAction INSTANCE = new NoAction();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NoAction;
    }

    public final int hashCode() {
        return -1132994665;
    }

    public final String toString() {
        return "NoAction";
    }
}
