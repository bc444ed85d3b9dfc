/*
 * Enum of four download states; no behaviour is attached here.
 */
package hu.gallaren.idokepv3.fragment;

public enum DownloadStatus {
    DOWNLOAD_DOMAIN,
    DOWNLOAD_IMAGE,
    SUCCESS,
    ERROR
}
