/*
 * Base for a context element that is its own one-entry context. It stores its key, and fold
 * applies the operation exactly once, to itself. Lookup, removal and combination are handed to
 * ActivationValidator helpers.
 */
package app.coroutine;

import app.emoji.ActivationValidator;

import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements ContextElement {

    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    /**
     * fold, getKey and plus are final, so subclasses can override only get and minusKey.
     */
    @Override
    public final <R> R fold(R r, Function2<? super R, ? super ContextElement, ? extends R> operation) {
        return operation.invoke(r, this);
    }

    @Override
    public ContextElement get(ContextKey key) {
        return ActivationValidator.getElement(this, key);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return ActivationValidator.minusElementKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ActivationValidator.plusContext(this, context);
    }
}
