/*
 * Runnable that smoothly scrolls a ScrollView down to the bottom edge of its first child.
 * LoginConfirmationFragment posts it with a delay from onResume.
 */
package app.ui.loginconfirm;

import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToBottomTask implements Runnable {
    public final int mode;
    /**
     * The same view is read by every branch of run.
     */
    public final ScrollView scrollView;

    public ScrollToBottomTask(ScrollView scrollView, int mode) {
        this.mode = mode;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        // Every mode, known or not, runs the same scroll to the end of the content, so the value
        // passed in does not change the behaviour.
        switch (this.mode) {
            case 0:
                ScrollView scrollView = this.scrollView;
                Intrinsics.checkNotNullParameter(scrollView, "$this_apply");
                // getChildAt(0) returns null for a ScrollView with no child, and then getBottom
                // throws. ScrollView keeps the target within its scroll range, so the child's
                // bottom reaches the end of the content.
                scrollView.smoothScrollTo(0, scrollView.getChildAt(0).getBottom());
                return;
            case 1:
                ScrollView scrollView2 = this.scrollView;
                Intrinsics.checkNotNullParameter(scrollView2, "$this_apply");
                scrollView2.smoothScrollTo(0, scrollView2.getChildAt(0).getBottom());
                return;
            default:
                ScrollView scrollView3 = this.scrollView;
                Intrinsics.checkNotNullParameter(scrollView3, "$this_apply");
                scrollView3.smoothScrollTo(0, scrollView3.getChildAt(0).getBottom());
                return;
        }
    }
}
