package hu.gallaren.idokepv3.adapter.card.gallery;

// Entry point used to look up the gallery swipe callback's dependencies.
public interface GalleryCardBase {

}
