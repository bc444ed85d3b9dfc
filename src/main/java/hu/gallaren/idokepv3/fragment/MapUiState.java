package hu.gallaren.idokepv3.fragment;

/**
 * Load state of the map screen: the map list is being fetched, a map image is being fetched, the
 * map is shown, or loading failed (the retry box shows).
 */
public enum MapUiState {
    DOWNLOAD_DOMAIN,
    DOWNLOAD_IMAGE,
    SUCCESS,
    ERROR
}
