/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): logs to logcat.
 */
package io.fotoapparat.log;

import android.util.Log;

public final class LogcatLogger implements Logger {

    @Override
    public void log(String message) {
        Log.d("Fotoapparat", message);
    }
}
