package hu.gallaren.idokep.common.fishindex;

/**
 * Exposes nothing; its only field is the private Companion instance.
 */
public final class FishIndex {
    private static final FishIndexCompanion Companion = new FishIndexCompanion();
}
