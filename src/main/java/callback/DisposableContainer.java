package callback;

import androidx.datastore.preferences.protobuf.k_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.reactive.d_2;

import callback.b_2;

import yb.m_2;

/**
 * Kind 0 stores entries in an open-addressing hash set, any other kind in a LinkedList. Once
 * disposed it stays disposed, and anything added later is disposed immediately.
 */
public final class DisposableContainer implements b_2 {
    public final int kind;
    /**
     * Volatile so the unlocked fast-path checks see disposal; each one is rechecked under the
     * lock.
     */
    public volatile boolean disposed;
    public Object resources;

    /**
     * Disposes every entry even when some throw: one failure is rethrown on its own, several are
     * combined into pb.b_2. A null set does nothing.
     */
    public static void disposeAll(k_2 set) {
        if (set == null) {
            return;
        }
        // The raw table is scanned, so empty null slots fail the instanceof check and are skipped.
        Object[] keys = (Object[]) set.d;
        List list = null;
        for (Object obj : keys) {
            if (obj instanceof b_2) {
                try {
                    ((b_2) obj).c();
                } catch (Throwable error) {
                    d_2.m0(error);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(error);
                }
            }
        }
        if (list != null) {
            if (list.size() == 1) {
                throw zb.b_2.b((Throwable) list.get(0));
            }
            throw new pb.b_2(list);
        }
    }

    /**
     * Returns false and disposes the argument at once if the container is already disposed.
     */
    public final boolean add(b_2 disposable) {
        switch (this.kind) {
            case 0:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            k_2 set = (k_2) this.resources;
                            if (set == null) {
                                set = new k_2();
                                // Power-of-two table with a 0.75 load factor.
                                int capacity = 1 << (32 - Integer.numberOfLeadingZeros(15));
                                // numberOfLeadingZeros(15) is 28, so capacity is 16, mask 15 and
                                // set.c 16 * 0.75 = 12.
                                set.a = capacity - 1;
                                set.c = (int) (capacity * 0.75f);
                                set.d = new Object[capacity];
                                this.resources = set;
                            }
                            set.a(disposable);
                            return true;
                        }
                    }
                }
                // Runs outside the lock, so the entry's own disposal never holds this monitor.
                disposable.c();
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
                disposable.c();
                return false;
        }
    }

    /**
     * Only for kind 0, since the cast fails on a LinkedList. Disposes current entries but leaves
     * the container open for later adds.
     */
    public void clear() {
        k_2 set;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            set = (k_2) this.resources;
            // Entries are detached under the lock and disposed after it is released.
            this.resources = null;
        }
        disposeAll(set);
    }

    @Override
    public final void c() {
        switch (this.kind) {
            case 0:
                if (this.disposed) {
                    return;
                }
                k_2 set;
                synchronized (this) {
                    if (this.disposed) {
                        return;
                    }
                    this.disposed = true;
                    set = (k_2) this.resources;
                    this.resources = null;
                }
                disposeAll(set);
                return;
            default:
                if (this.disposed) {
                    return;
                }
                List<b_2> list;
                List errors = null;
                synchronized (this) {
                    if (this.disposed) {
                        return;
                    }
                    this.disposed = true;
                    list = (LinkedList) this.resources;
                    this.resources = null;
                }
                if (list != null) {
                    // Same error collection as disposeAll: all entries are disposed before any
                    // failure is rethrown.
                    for (b_2 disposable : list) {
                        try {
                            disposable.c();
                        } catch (Throwable error) {
                            d_2.m0(error);
                            if (errors == null) {
                                errors = new ArrayList();
                            }
                            errors.add(error);
                        }
                    }
                    if (errors != null) {
                        if (errors.size() == 1) {
                            throw zb.b_2.b((Throwable) errors.get(0));
                        }
                        throw new pb.b_2(errors);
                    }
                }
                return;
        }
    }

    /**
     * Removes without disposing; false if the container is disposed or the entry is absent.
     */
    public final boolean remove(b_2 disposable) {
        switch (this.kind) {
            case 0:
                if (this.disposed) {
                    return false;
                }
                synchronized (this) {
                    if (this.disposed) {
                        return false;
                    }
                    k_2 set = (k_2) this.resources;
                    if (set != null) {
                        Object[] keys = (Object[]) set.d;
                        int mask = set.a;
                        // The index must be computed exactly as on insertion, or stored entries
                        // will not be found.
                        int hashCode = disposable.hashCode() * (-1640531527);
                        int index = ((hashCode >>> 16) ^ hashCode) & mask;
                        Object current = keys[index];
                        if (current != null) {
                            if (current.equals(disposable)) {
                                set.y(index, mask, keys);
                            } else {
                                // Linear probing until the entry or an empty slot is found.
                                Object next;
                                do {
                                    index = (index + 1) & mask;
                                    next = keys[index];
                                    if (next == null) {
                                        // An empty slot ends the probe: the entry is not present.
                                        return false;
                                    }
                                } while (!next.equals(disposable));
                                set.y(index, mask, keys);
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
                    if (linkedList != null && linkedList.remove(disposable)) {
                        return true;
                    }
                    return false;
                }
        }
    }

    /**
     * The argument is disposed only if it was actually removed.
     */
    public final boolean removeAndDispose(b_2 disposable) {
        boolean removed;
        switch (this.kind) {
            case 0:
                if (remove(disposable)) {
                    disposable.c();
                    removed = true;
                } else {
                    removed = false;
                }
                return removed;
            default:
                if (remove(disposable)) {
                    ((m_2) disposable).c();
                    removed = true;
                } else {
                    removed = false;
                }
                return removed;
        }
    }

    public DisposableContainer(int kind) {
        this.kind = kind;
    }
}
