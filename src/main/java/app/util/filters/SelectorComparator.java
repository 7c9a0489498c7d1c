package app.util.filters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Orders values by what the first selector picks from them, then by what the second picks.
 */
public final class SelectorComparator implements Comparator<Object> {
    public final Function1 selector;
    public final Function1 secondSelector;

    public SelectorComparator(Function1 selector, Function1 secondSelector) {
        this.selector = selector;
        this.secondSelector = secondSelector;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
        return result != 0 ? result : ComparisonsKt.compareValues((Comparable) secondSelector.invoke(a), (Comparable) secondSelector.invoke(b));
    }
}
