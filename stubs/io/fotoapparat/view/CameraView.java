/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served by any registry): the view
 * that shows the camera preview. It hands out a SurfaceTexture preview and remembers the preview
 * size and scale type it is given.
 */
package io.fotoapparat.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.camera.config.ScaleType;
import app.camera.preview2.Preview;
import app.camera.preview2.PreviewView;
import app.camera.preview2.TexturePreview;
import app.util.geometry.Dimensions;

public class CameraView extends FrameLayout implements PreviewView {
    private TexturePreview preview;
    /** The preview texture once its surface is available, and the latch that waits for it. */
    public SurfaceTexture surfaceTexture;
    public final java.util.concurrent.CountDownLatch textureLatch = new java.util.concurrent.CountDownLatch(1);
    public Dimensions previewResolution;
    public ScaleType scaleType;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Preview getPreview() {
        if (preview == null) {
            preview = new TexturePreview(surfaceTexture != null ? surfaceTexture : new SurfaceTexture(0));
        }
        return preview;
    }

    @Override
    public void setPreviewResolution(Dimensions dimensions) {
        this.previewResolution = dimensions;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
