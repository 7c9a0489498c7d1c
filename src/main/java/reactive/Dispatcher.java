package reactive;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Where a step of the activation screen's chains runs: the RxJava 3 scheduler it stands for.
 */
public final class Dispatcher {
    public final Scheduler scheduler;

    public Dispatcher(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
