package app.reactive;

import callback.Cancellable;

import errors.CommonUtils;

import schedulers.ThreadWorker;

public final class ScheduledRunnable implements Cancellable, Runnable {

    public final Runnable task;
    public final Scheduler scheduler;
    public Thread runner;

    public ScheduledRunnable(Runnable runnable, Scheduler scheduler) {
        this.task = runnable;
        this.scheduler = scheduler;
    }

    @Override
    public final void dispose() {
        // If called from inside its own task on a ThreadWorker, this shuts the executor down once
        // instead of disposing the scheduler. shutdown lets the running task finish.
        if (this.runner == Thread.currentThread()) {
            Scheduler scheduler = this.scheduler;
            if (scheduler instanceof ThreadWorker) {
                ThreadWorker worker = (ThreadWorker) scheduler;
                if (!worker.disposed) {
                    worker.disposed = true;
                    worker.executor.shutdown();
                }
                return;
            }
        }
        // From any other thread, or for any other scheduler, the scheduler itself is disposed.
        this.scheduler.dispose();
    }

    @Override
    public final void run() {
        // Recorded so that dispose can tell whether it runs on this task's thread.
        this.runner = Thread.currentThread();
        try {
            this.task.run();
        } catch (Throwable error) {
            try {
                CommonUtils.reportError(error);
                throw error;
            } finally {
                dispose();
                this.runner = null;
            }
        }
        dispose();
        this.runner = null;
    }
}
