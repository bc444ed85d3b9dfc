/*
 * Holds a list of nowcast probability entries and answers whether any of them is above zero.
 * Equality and hashing use only the list, so two instances are equal exactly when their lists are
 * equal element by element, in order.
 */
package hu.gallaren.idokep.data.repository.nowcast.domain;

import dramerex.x7;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Represents the nowcast data domain model.
 *
 * @param probabilities List of probability values over time
 */
public final class NowCast {

    public final List probabilities;

    public NowCast(List list) {
        probabilities = list;
    }

    /**
     * Returns true at the first entry whose probability is strictly greater than zero. An empty
     * list, or one holding only zeros or negatives, gives false. Each element must be a
     * NowCastProbability, or the cast throws ClassCastException.
     */
    public final boolean hasAnyProbability() {
        Iterable iterable = probabilities;
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (((NowCastProbability) it.next()).probability > 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NowCast) && probabilities.equals(((NowCast) obj).probabilities);
    }

    public final int hashCode() {
        return probabilities.hashCode();
    }

    public final String toString() {
        return x7.p("NowCast(probabilities=", ")", this.probabilities);
    }
}
