/*
 * Contract for a view that exposes its Preview and accepts a preview resolution and a scale type.
 */
package app.camera.preview2;

import app.util.geometry.Dimensions;
import app.camera.config.ScaleType;

public interface PreviewView {
    Preview getPreview();

    void setPreviewResolution(Dimensions dimensions);

    void setScaleType(ScaleType scaleType);
}
