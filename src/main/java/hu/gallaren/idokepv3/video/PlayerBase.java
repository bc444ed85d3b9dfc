/*
 * Empty marker interface; VideoPlayerManager requests it as its Hilt entry point.
 */
package hu.gallaren.idokepv3.video;

public interface PlayerBase {
}
