/*
 * Holds one static CameraMapperCompanion instance and declares no other members.
 */
package hu.gallaren.idokep.data.repository.camera.mapper;

public final class CameraMapper {
    private static final CameraMapperCompanion Companion = new CameraMapperCompanion();
}
