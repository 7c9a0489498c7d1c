/*
 * Wraps one AtomicReference that starts at null; the wrapper field is final.
 */
package app.continuation;

import java.util.concurrent.atomic.AtomicReference;

public final class StateRef {
        public final AtomicReference<Object> state = new AtomicReference<>(null);
    }
