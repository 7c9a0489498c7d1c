/*
 * Stub: stands in for AndroidX's androidx.viewbinding.ViewBinding (the view-binding runtime is served
 * only from Google's Maven repository, which this build cannot reach). Members that the app calls only.
 */
package androidx.viewbinding;

import android.view.View;

/** A binding of an inflated layout; getRoot() is the layout's root view. */
public interface ViewBinding {
    View getRoot();
}
