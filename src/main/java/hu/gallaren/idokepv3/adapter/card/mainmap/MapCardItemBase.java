package hu.gallaren.idokepv3.adapter.card.mainmap;

// Entry point used to look up the map slider adapter's dependencies.
public interface MapCardItemBase {

}
