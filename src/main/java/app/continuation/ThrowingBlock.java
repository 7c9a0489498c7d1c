/*
 * Suspend block whose every call ignores both arguments and throws the stored throwable.
 */
package app.continuation;

import app.coroutine.ContinuationLike;

public final class ThrowingBlock implements SuspendBlock {
        public final Throwable throwable;

        public ThrowingBlock(Throwable throwable) {
            this.throwable = throwable;
        }

        @Override
        public final Object runBlock(Object ignored, ContinuationLike continuation) {
            throw sneakyThrow(throwable);
        }

        // Rethrows the stored throwable without declaring checked exceptions.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is erased at runtime, so any throwable, checked or not, leaves here
            // unchanged; the declared RuntimeException return only lets callers write throw.
            throw (T) thrown;
        }
    }
