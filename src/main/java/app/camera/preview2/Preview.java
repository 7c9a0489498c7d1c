package app.camera.preview2;

/**
 * Where the camera draws its preview: a TexturePreview holds a SurfaceTexture.
 */
public abstract class Preview {
}
