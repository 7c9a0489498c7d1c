/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): one opened camera.
 * A phone camera is not rebuilt here: the preview frames are read from the image file that the
 * system property "scan.camera.image" names (binary PPM, "P6"), converted to NV21 like a camera
 * preview, and handed to the frame processor about five times a second until the camera stops.
 */
package io.fotoapparat.hardware;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import app.camera.preview2.Preview;
import app.camera.preview2.TexturePreview;
import app.util.geometry.Dimensions;
import io.fotoapparat.characteristic.LensPosition;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.log.Logger;
import io.fotoapparat.preview.Frame;
import kotlin.jvm.functions.Function1;

public final class CameraDevice {
    public static final String IMAGE_PROPERTY = "scan.camera.image";

    public final Logger logger;
    public final LensPosition lensPosition;
    public Camera camera;
    public Surface surface;

    public CameraDevice(Logger logger, LensPosition lensPosition) {
        this.logger = logger;
        this.lensPosition = lensPosition;
    }

    public void open() {
        try {
            camera = Camera.open(lensPosition.ordinal());
        } catch (RuntimeException e) {
            throw new CameraException("Failed to open camera with lens position: " + lensPosition, e);
        }
    }

    public void startPreview(Preview preview) {
        SurfaceTexture texture = ((TexturePreview) preview).surfaceTexture;
        surface = new Surface(texture);
        try {
            camera.setPreviewTexture(texture);
        } catch (IOException e) {
            throw new CameraException("Unable to set preview texture", e);
        }
        camera.startPreview();
    }

    /** Feeds frames to processor on a background thread while this camera stays the device's camera. */
    public void startFrames(Function1 processor, Device device) {
        if (processor == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            while (isCurrent(device)) {
                String path = System.getProperty(IMAGE_PROPERTY);
                if (path != null) {
                    try {
                        processor.invoke(readFrame(path));
                    } catch (IOException e) {
                        logger.log("Cannot read camera image " + path + ": " + e);
                    }
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "camera-frames");
        thread.setDaemon(true);
        thread.start();
    }

    private boolean isCurrent(Device device) {
        return !device.selectedCameraDevice.isCompleted() || device.getSelectedCamera() == this;
    }

    /** Reads a binary PPM image into an NV21 frame (even width and height). */
    public static Frame readFrame(String path) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            if (!"P6".equals(token(in))) {
                throw new IOException("not a binary PPM image");
            }
            int width = Integer.parseInt(token(in));
            int height = Integer.parseInt(token(in));
            token(in); // maximum value, 255
            width &= ~1;
            height &= ~1;
            byte[] rgb = new byte[width * height * 3];
            in.readFully(rgb);
            byte[] nv21 = new byte[width * height * 3 / 2];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int i = (y * width + x) * 3;
                    int r = rgb[i] & 0xff, g = rgb[i + 1] & 0xff, b = rgb[i + 2] & 0xff;
                    nv21[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                    if ((x & 1) == 0 && (y & 1) == 0) {
                        int uv = width * height + (y >> 1) * width + x;
                        nv21[uv] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                        nv21[uv + 1] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    }
                }
            }
            return new Frame(new Dimensions(width, height), nv21, 0);
        }
    }

    private static String token(DataInputStream in) throws IOException {
        StringBuilder token = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '#') {
                while (c != -1 && c != '\n') {
                    c = in.read();
                }
            } else if (Character.isWhitespace(c)) {
                if (token.length() > 0) {
                    break;
                }
            } else {
                token.append((char) c);
            }
        }
        return token.toString();
    }
}
