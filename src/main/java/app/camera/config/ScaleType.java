package app.camera.config;

/**
 * How the camera preview fills its view.
 */
public enum ScaleType {
    CenterCrop,
    CenterInside
}
