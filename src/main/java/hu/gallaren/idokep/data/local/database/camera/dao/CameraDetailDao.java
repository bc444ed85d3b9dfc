package hu.gallaren.idokep.data.local.database.camera.dao;

/**
 * Declares no methods; CameraDetailDaoImpl is its implementation.
 */
public interface CameraDetailDao {
}
