/*
 * Supplies a version string computed from an Android Context.
 */
package app.dispatch;

import android.content.Context;

public interface ContextVersionProvider {
    String getVersion(Context context);
}
