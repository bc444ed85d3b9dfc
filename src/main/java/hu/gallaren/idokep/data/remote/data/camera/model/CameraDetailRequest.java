/*
 * Value object carrying a camera id. Its equality, hash and string form are all derived from that
 * id alone, so two requests for the same id are interchangeable as map keys.
 */
package hu.gallaren.idokep.data.remote.data.camera.model;

import dramerex.x7;

public final class CameraDetailRequest {
    public final String cameraId;

    public CameraDetailRequest(String cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CameraDetailRequest) {
                CameraDetailRequest cameraDetailRequest = (CameraDetailRequest) obj;
                // Throws NullPointerException if this request was built with a null id.
                if (this.cameraId.equals(cameraDetailRequest.cameraId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return x7.C("CameraDetailRequest(id=", this.cameraId, ")");
    }

    @Override
    public final int hashCode() {
        return this.cameraId.hashCode();
    }
}
