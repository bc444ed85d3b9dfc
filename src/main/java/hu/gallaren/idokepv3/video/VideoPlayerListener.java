/*
 * Empty interface; it only extends the PlayerBase marker and adds nothing.
 */
package hu.gallaren.idokepv3.video;

public interface VideoPlayerListener extends PlayerBase {

}
