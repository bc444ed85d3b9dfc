/*
 * Empty holder; CameraDetailDaoImpl keeps one static instance of it as Companion.
 */
package hu.gallaren.idokep.data.local.database.camera.dao;

public final class CameraDetailDaoCompanion {
}
