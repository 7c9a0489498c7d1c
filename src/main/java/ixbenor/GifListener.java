package ixbenor;

import pl.droidsonroids.gif.AnimationListener;

/**
 * @summary Listener registered on the gif drawable; keeps a reference to the owning fragment.
 */

public final class GifListener implements AnimationListener {
    /**
     * Set once at construction; the listener always reports back to this fragment.
     */
    public final GifFragment fragment;

    public GifListener(GifFragment gifFragmentIate) {
        this.fragment = gifFragmentIate;
    }

    /**
     * Once the hint animation has played (or is tapped), the host scan screen takes it away.
     */
    @Override
    public final void onAnimationCompleted(int loopNumber) {
        if (fragment.scanFragment != null) {
            fragment.scanFragment.removeGifFragment();
        }
    }
}
