/*
 * Interface with no members of its own; it only extends CameraComponent.
 */
package hu.gallaren.idokepv3.maps;

public interface MapTileSource extends CameraComponent {
}
