/*
 * Wraps another Window.Callback and forwards every call to it unchanged, returning the delegate's
 * result. The one addition is in dispatchTouchEvent: a first-finger down event also calls
 * onUserInteraction on the activity that the CallbackDialogFragment is attached to, before the
 * event goes on. Menu callbacks first check their menu or item argument for null through
 * Intrinsics, so a null there throws instead of reaching the delegate.
 */
package app.window;

import android.app.Activity;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import app.progress.CallbackDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WindowCallbackWrapper implements Window.Callback {
    /**
     * Receives every call; its return values pass back to the window as they are.
     */
    public final Window.Callback delegate;
    /**
     * Read only in dispatchTouchEvent, at each down event, so an activity attached after
     * construction is still found.
     */
    public final CallbackDialogFragment activityProvider;

    public WindowCallbackWrapper(Window.Callback delegate, CallbackDialogFragment callbackDialogFragment) {
        this.delegate = delegate;
        this.activityProvider = callbackDialogFragment;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // A getAction() of 0 is MotionEvent.ACTION_DOWN with no pointer index bits, so only the
        // first finger of a gesture counts; a second finger's ACTION_POINTER_DOWN, moves and ups
        // pass straight through. A null event skips the notification but is still forwarded.
        if (motionEvent != null && motionEvent.getAction() == 0) {
            Activity activity = this.activityProvider.getActivity();
            // activityProvider.getActivity() may return null; the notification is then skipped, but the
            // event is still forwarded.
            if (activity != null) {
                activity.onUserInteraction();
            }
        }
        // Forwarding happens whether or not the activity was notified, so the delegate's touch
        // handling is the same as without the wrapper.
        return this.delegate.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        this.delegate.onActionModeFinished(actionMode);
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        this.delegate.onActionModeStarted(actionMode);
    }

    @Override
    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override // android.view.Window.Callback
    public final void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override // android.view.Window.Callback
    public final boolean onCreatePanelMenu(int i, Menu menu) {
        // Throws NullPointerException naming "menu" when menu is null; onMenuOpened, onPanelClosed
        // and onPreparePanel do the same, and onMenuItemSelected checks "item".
        Intrinsics.checkNotNullParameter((Object) menu, (String) "menu");
        return this.delegate.onCreatePanelMenu(i, menu);
    }

    @Override
    public final View onCreatePanelView(int i) {
        // May return null, as the delegate does; no check applies here.
        return this.delegate.onCreatePanelView(i);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter((Object) menuItem, (String) "item");
        return this.delegate.onMenuItemSelected(i, menuItem);
    }

    @Override
    public final boolean onMenuOpened(int i, Menu menu) {
        Intrinsics.checkNotNullParameter((Object) menu, (String) "menu");
        return this.delegate.onMenuOpened(i, menu);
    }

    @Override
    public final void onPanelClosed(int id, Menu menu) {
        Intrinsics.checkNotNullParameter((Object) menu, (String) "menu");
        this.delegate.onPanelClosed(id, menu);
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        Intrinsics.checkNotNullParameter((Object) menu, (String) "menu");
        return this.delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        this.delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        this.delegate.onWindowFocusChanged(z);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return this.delegate.onSearchRequested(searchEvent);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        // Each overload forwards to the same overload on the delegate, so a delegate that treats
        // the two forms differently still sees which one was called.
        return this.delegate.onWindowStartingActionMode(callback, i);
    }
}
