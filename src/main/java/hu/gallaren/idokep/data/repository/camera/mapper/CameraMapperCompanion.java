/*
 * Empty final class, instantiated once as the static companion held by CameraMapper.
 */
package hu.gallaren.idokep.data.repository.camera.mapper;

public final class CameraMapperCompanion {
}
