/*
 * States of an upload chain; FAILED makes setListener replay the stored error.
 */
package hu.gallaren.idokep.webcameralibrary.utils;

public enum UploadState {
    RUNNING,
    FAILED,
    FINISHED
}
