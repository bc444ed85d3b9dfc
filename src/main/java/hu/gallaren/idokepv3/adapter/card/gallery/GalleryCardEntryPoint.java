package hu.gallaren.idokepv3.adapter.card.gallery;

/**
 * Entry-point marker with no members. ApplicationComponentImpl2 implements it.
 */
public interface GalleryCardEntryPoint {
}
