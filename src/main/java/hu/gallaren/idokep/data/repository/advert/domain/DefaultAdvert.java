/*
 * Stores an advert's fields as public finals and answers the Advert getters from them; type is
 * INTERTISTIAL whatever is passed, and size, aspectRatio and position are handed to g8.y before
 * any field is set but are never stored.
 */
package hu.gallaren.idokep.data.repository.advert.domain;

import dramerex.g8;

import hu.gallaren.idokep.common.advert.AdvertType;

import java.util.ArrayList;
import java.util.List;

/**
 * Advert of the interstitial type.
 */
public final class DefaultAdvert implements Advert {
    public final String id;
    public final String imageUrl;
    public final String link;
    public final ArrayList rules;
    public final boolean enabled;
    public final String label;
    public final int priority;
    public final int weight;
    public final AdvertType type;

    public DefaultAdvert(String id, String imageUrl, String link, ArrayList rules, boolean enabled, String size, String aspectRatio, String position, String label, int priority, int weight) {
        g8.y(size, aspectRatio, position);
        this.id = id;
        this.imageUrl = imageUrl;
        this.link = link;
        // The caller's list is stored as is, not copied, so later changes to it show through both
        // rules and getRules.
        this.rules = rules;
        this.enabled = enabled;
        this.label = label;
        this.priority = priority;
        this.weight = weight;
        this.type = AdvertType.INTERTISTIAL;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public final List getRules() {
        return this.rules;
    }

    @Override
    public final AdvertType getType() {
        return this.type;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
