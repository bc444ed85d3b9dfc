package hu.gallaren.idokepv3.adapter.card.mainmap;

/**
 * Public face of the map slider lookup entry point.
 */
public interface MainMapCardItem extends MapCardItemBase {
}
