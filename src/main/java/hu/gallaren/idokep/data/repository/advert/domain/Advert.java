/*
 * Read-only view of an advert: id, image URL, raw rule list, type and an enabled flag.
 */
package hu.gallaren.idokep.data.repository.advert.domain;

import hu.gallaren.idokep.common.advert.AdvertType;

import java.util.List;

public interface Advert {
    String getId();

    String getImageUrl();

    List getRules();

    /** Type of advert. */
    AdvertType getType();

    boolean isEnabled();
}
