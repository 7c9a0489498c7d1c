package ixbenor;

/**
 * @summary Listener registered on the gif drawable; keeps a reference to the owning fragment.
 */

public final class GifListener implements pl.droidsonroids.gif.AnimationListener {
    /**
     * Set once at construction; the listener always reports back to this fragment.
     */
    public final GifFragment fragment;

    public GifListener(GifFragment gifFragmentIate) {
        this.fragment = gifFragmentIate;
    }


    /** The animation has played through: it leaves the scan screen. */
    @Override
    public void onAnimationCompleted(int loopNumber) {
        this.fragment.removeFromScan();
    }
}
