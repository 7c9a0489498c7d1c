/*
 * Collects Disposable resources so they can be disposed together; kind 0 keeps them in an
 * OpenHashSet, any other kind in a LinkedList. A volatile disposed flag is checked once without
 * locking and again inside synchronized(this). Once dispose sets the flag, add disposes new items
 * immediately and remove returns false. Resources are detached under the lock and disposed outside
 * it. Non-fatal failures are collected and rethrown together after every item has been tried.
 */
package callback;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class DisposableContainer implements Disposable {
    public final int kind;
    /**
     * Volatile so the unlocked fast-path reads in add, remove, clear and dispose see a dispose
     * done on another thread.
     */
    public volatile boolean disposed;
    /**
     * OpenHashSet for kind 0, LinkedList otherwise; null until the first add and again after clear
     * or dispose.
     */
    public Object resources;

    /**
     * The key array holds empty slots as null, and the instanceof test skips them along with
     * anything that is not a Disposable. A single failure is rethrown through wrapOrThrow, and two
     * or more go out as a CompositeException. A fatal error from throwIfFatal stops the loop at
     * once.
     */
    public static void disposeAll(OpenHashSet set) {
        if (set == null) {
            return;
        }
        Object[] keys = set.keys();
        List list = null;
        for (Object obj : keys) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(error);
                }
            }
        }
        if (list != null) {
            if (list.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
            }
            throw new CompositeException(list);
        }
    }

    /**
     * Returns true when the item was stored; if the container is already disposed, the item is
     * disposed here and false is returned, so a resource added late still gets disposed.
     */
    public final boolean add(Disposable disposable) {
        switch (this.kind) {
            case 0:
                // The unlocked check is only a fast path; the repeat inside the lock decides,
                // since dispose may run between the two.
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            OpenHashSet set = (OpenHashSet) this.resources;
                            if (set == null) {
                                // Power-of-two table of 16 with a 0.75 load factor.
                                set = new OpenHashSet();
                                this.resources = set;
                            }
                            set.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
            default:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            LinkedList linkedList = (LinkedList) this.resources;
                            if (linkedList == null) {
                                linkedList = new LinkedList();
                                this.resources = linkedList;
                            }
                            linkedList.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
        }
    }

    /**
     * Disposes and drops the current resources but leaves disposed false, so the container keeps
     * accepting new items afterwards.
     */
    public void clear() {
        OpenHashSet set;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            set = (OpenHashSet) this.resources;
            this.resources = null;
        }
        // Disposing outside the lock keeps the monitor free while arbitrary dispose code runs.
        disposeAll(set);
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                if (this.disposed) {
                    return;
                }
                OpenHashSet set;
                synchronized (this) {
                    if (this.disposed) {
                        return;
                    }
                    // Setting the flag and taking resources in one locked block means only one
                    // caller ever disposes them, and every later add is rejected.
                    this.disposed = true;
                    set = (OpenHashSet) this.resources;
                    this.resources = null;
                }
                disposeAll(set);
                return;
            default:
                if (this.disposed) {
                    return;
                }
                List<Disposable> list;
                List errors = null;
                synchronized (this) {
                    if (this.disposed) {
                        return;
                    }
                    this.disposed = true;
                    list = (LinkedList) this.resources;
                    this.resources = null;
                }
                // Items are disposed in insertion order; as in disposeAll, one error is rethrown
                // through wrapOrThrow and several become a CompositeException.
                if (list != null) {
                    for (Disposable disposable : list) {
                        try {
                            disposable.dispose();
                        } catch (Throwable error) {
                            Exceptions.throwIfFatal(error);
                            if (errors == null) {
                                errors = new ArrayList();
                            }
                            errors.add(error);
                        }
                    }
                    if (errors != null) {
                        if (errors.size() == 1) {
                            throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                        }
                        throw new CompositeException(errors);
                    }
                }
                return;
        }
    }

    /**
     * Removes without disposing; returns false when the container is disposed, empty, or does not
     * hold the item.
     */
    public final boolean remove(Disposable disposable) {
        switch (this.kind) {
            case 0:
                if (this.disposed) {
                    return false;
                }
                synchronized (this) {
                    if (this.disposed) {
                        return false;
                    }
                    OpenHashSet set = (OpenHashSet) this.resources;
                    if (set != null) {
                        Object[] keys = set.keys();
                        // The key table length is a power of two, so masking with length minus one
                        // keeps the index in range; with 16 slots the mask is 15.
                        int mask = keys.length - 1;
                        int hashCode = disposable.hashCode() * (-1640531527);
                        // Folds the high 16 bits of the mixed hash into the low ones before
                        // masking, so the index depends on more than the low bits.
                        int index = ((hashCode >>> 16) ^ hashCode) & mask;
                        Object current = keys[index];
                        if (current != null) {
                            if (current.equals(disposable)) {
                                set.remove(disposable);
                            } else {
                                // Linear probing until the entry or an empty slot is found.
                                Object next;
                                do {
                                    // Steps to the next slot and wraps around, for example from 15
                                    // to 0 when the table has 16 slots; an empty slot ends the
                                    // search with false.
                                    index = (index + 1) & mask;
                                    next = keys[index];
                                    if (next == null) {
                                        return false;
                                    }
                                } while (!next.equals(disposable));
                                set.remove(disposable);
                            }
                            return true;
                        }
                    }
                    return false;
                }
            default:
                if (this.disposed) {
                    return false;
                }
                synchronized (this) {
                    if (this.disposed) {
                        return false;
                    }
                    LinkedList linkedList = (LinkedList) this.resources;
                    // LinkedList.remove uses equals and drops only the first matching entry.
                    if (linkedList != null && linkedList.remove(disposable)) {
                        return true;
                    }
                    return false;
                }
        }
    }

    /**
     * Disposes the item only when it was actually removed, so an item this container does not hold
     * is left untouched; both kinds behave the same.
     */
    public final boolean removeAndDispose(Disposable disposable) {
        boolean removed;
        switch (this.kind) {
            case 0:
                if (remove(disposable)) {
                    disposable.dispose();
                    removed = true;
                } else {
                    removed = false;
                }
                return removed;
            default:
                if (remove(disposable)) {
                    disposable.dispose();
                    removed = true;
                } else {
                    removed = false;
                }
                return removed;
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    public DisposableContainer(int kind) {
        this.kind = kind;
    }
}
