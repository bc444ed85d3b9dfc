package hu.gallaren.idokepv3.adapter.card.gallery;

/**
 * Public face of the gallery lookup entry point.
 */
public interface GalleryCardItem extends GalleryCardBase {
}
