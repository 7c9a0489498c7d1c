/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): the screen whose
 * rotation the camera preview follows.
 */
package io.fotoapparat.hardware;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

public final class Display {
    private final Context context;

    public Display(Context context) {
        this.context = context;
    }

    /** Screen rotation in degrees. */
    public int getRotation() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
