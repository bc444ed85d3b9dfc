/*
 * Empty interface that DownloadLimiter passes to Hilt as its entry point type.
 */
package hu.gallaren.idokepv3.utils;

public interface ApiComponent {
}
