package app.scheduler;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchedulerHolderTest {
    @Test
    public void mainSchedulerRunsWorkOnTheMainLooperAndDropsDisposedWork() {
        List<String> ran = new ArrayList<>();
        Scheduler.Worker worker = SchedulerHolder.getScheduler().createWorker();
        worker.schedule(() -> ran.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"));
        Disposable cancelled = worker.schedule(() -> ran.add("cancelled"), 10, TimeUnit.MILLISECONDS);
        cancelled.dispose();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        worker.schedule(() -> ran.add("pending"), 10, TimeUnit.MILLISECONDS);
        worker.dispose();
        worker.schedule(() -> ran.add("after dispose"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(List.of("main"), ran);
    }
}
