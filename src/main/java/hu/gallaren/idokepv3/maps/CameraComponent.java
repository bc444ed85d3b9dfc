package hu.gallaren.idokepv3.maps;

/**
 * Entry point marker of the map and camera sources.
 */
public interface CameraComponent {
}
