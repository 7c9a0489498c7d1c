/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): runs camera operations
 * one after another on a single background thread and keeps the cancellable ones pending.
 */
package io.fotoapparat.concurrent;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;

public final class CameraExecutor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Futures of the cancellable operations submitted so far. */
    public final LinkedList<Future<?>> pendingFutures = new LinkedList<>();

    /** An operation and whether a later stop may cancel it. */
    public static final class Operation {
        public final boolean cancellable;
        public final Function0<?> function;

        public Operation(boolean cancellable, Function0<?> function) {
            this.cancellable = cancellable;
            this.function = function;
        }
    }

    public Future<?> execute(Operation operation) {
        Future<?> future = executor.submit(() -> operation.function.invoke());
        if (operation.cancellable) {
            pendingFutures.add(future);
        }
        return future;
    }

    public static boolean isPending(Future<?> future) {
        return !future.isDone();
    }
}
