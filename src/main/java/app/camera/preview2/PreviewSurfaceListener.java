/*
 * Bridges a TextureView's surface lifecycle to one callback: when the SurfaceTexture becomes
 * available it is passed to the stored DispatchLambda, and size changes and frame updates are
 * ignored.
 */
package app.camera.preview2;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import app.scan.DispatchLambda;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final DispatchLambda callback;

    public PreviewSurfaceListener(DispatchLambda callback) {
        this.callback = callback;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Intrinsics.checkNotNullParameter(surface, "surface");
        this.callback.invoke(surface);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Intrinsics.checkNotNullParameter(surface, "surface");
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Intrinsics.checkNotNullParameter(surface, "surface");
        // Under the TextureView contract, returning true means the view releases the
        // SurfaceTexture itself once this returns, so the receiver must not render to it
        // afterwards.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Intrinsics.checkNotNullParameter(surface, "surface");
    }
}
