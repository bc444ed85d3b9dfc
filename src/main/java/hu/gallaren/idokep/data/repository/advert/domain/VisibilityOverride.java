/*
 * Three states whose ordinals follow declaration order, DONT_CARE being 0.
 */
package hu.gallaren.idokep.data.repository.advert.domain;

public enum VisibilityOverride {
    DONT_CARE,
    FORCE_SHOW,
    FORCE_HIDE
}
