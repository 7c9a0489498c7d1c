/*
 * Preview variant that wraps a SurfaceTexture, which the constructor requires to be non-null;
 * equality, hash and string form all follow that texture.
 */
package app.camera.preview2;

import android.graphics.SurfaceTexture;

import kotlin.jvm.internal.Intrinsics;

public final class TexturePreview extends Preview {

    public final SurfaceTexture surfaceTexture;

    public TexturePreview(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TexturePreview)) {
            return false;
        }
        TexturePreview that = (TexturePreview) object;
        // Equality is delegated to the wrapped texture, and hashCode uses the same texture, so
        // equal instances always hash alike.
        return Intrinsics.areEqual(this.surfaceTexture, that.surfaceTexture);
    }

    @Override
    public final int hashCode() {
        SurfaceTexture texture = this.surfaceTexture;
        return texture != null ? texture.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Texture(surfaceTexture=" + this.surfaceTexture + ")";
    }
}
