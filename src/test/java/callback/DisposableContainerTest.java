package callback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.Test;

public class DisposableContainerTest {
    @Test
    public void clearDisposesEntriesButStaysOpenWhileDisposeClosesIt() {
        DisposableContainer container = new DisposableContainer(0);
        Disposable first = Disposable.empty();
        Disposable second = Disposable.empty();
        assertTrue(container.add(first));
        assertTrue(container.add(second));
        assertTrue(container.remove(second));
        container.clear();
        assertTrue(first.isDisposed());
        assertFalse(second.isDisposed());
        assertTrue(container.add(second));
        container.dispose();
        assertTrue(second.isDisposed());
        Disposable late = Disposable.empty();
        assertFalse(container.add(late));
        assertTrue(late.isDisposed());
    }
}
