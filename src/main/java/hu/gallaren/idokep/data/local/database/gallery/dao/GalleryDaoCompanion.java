/*
 * Empty holder; GalleryDaoImpl keeps one static instance of it as Companion.
 */
package hu.gallaren.idokep.data.local.database.gallery.dao;

public final class GalleryDaoCompanion {
}
