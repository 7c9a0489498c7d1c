/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): a camera failure.
 */
package io.fotoapparat.exception.camera;

public class CameraException extends RuntimeException {

    public CameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
