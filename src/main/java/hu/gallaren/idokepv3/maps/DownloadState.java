/*
 * The three phases a dialog's station data download can be in.
 */
package hu.gallaren.idokepv3.maps;

public enum DownloadState {
    DOWNLOADING,
    SUCCESS,
    ERROR;
}
