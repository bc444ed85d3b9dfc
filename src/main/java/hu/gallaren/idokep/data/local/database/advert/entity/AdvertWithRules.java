/*
 * Pairs an AdvertEntity with an untyped rules list and derives equality, hashing and text form
 * from both fields, so two instances match when both their advert and their rules are equal.
 */
package hu.gallaren.idokep.data.local.database.advert.entity;

import java.util.List;

public final class AdvertWithRules {
    public final AdvertEntity advert;
    public final List rules;

    public AdvertWithRules(AdvertEntity advertEntity, List list) {
        this.advert = advertEntity;
        this.rules = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvertWithRules)) {
            return false;
        }
        AdvertWithRules advertWithRules = (AdvertWithRules) obj;
        return this.advert.equals(advertWithRules.advert) && this.rules.equals(advertWithRules.rules);
    }

    @Override
    public final int hashCode() {
        // Computes 31 * advert hash + rules hash, so an advert hash of 2 and a rules hash of 5
        // give 67; a null field makes this and equals throw NullPointerException.
        return this.rules.hashCode() + (this.advert.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AdvertWithRules(advert=" + this.advert + ", rules=" + this.rules + ")";
    }
}
