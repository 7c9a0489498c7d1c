/*
 * Provider whose get() reads the volatile delegate and forwards to it, so a replacement set by
 * another thread is seen. A null delegate makes get() throw NullPointerException.
 */
package app.messaging.internal;

import inject.Provider;

public final class DeferredProvider implements Provider {
    public static final ComponentFactory DEFAULT_FACTORY = new ComponentFactory(0);
    public static final SecondaryComponentFactory SECONDARY_FACTORY = new SecondaryComponentFactory(1);
    public ComponentFactory factory;
    public volatile Provider delegate;

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
