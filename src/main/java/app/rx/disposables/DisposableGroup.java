/*
 * Collects Disposable items so they can be released together, keeping them in a hash table in mode
 * 0 and in a LinkedList otherwise. add, remove and dispose share one pattern: they read the
 * volatile disposed flag without locking as a fast path, then check it again under the object's
 * monitor before touching resources. Once dispose has run, resources is null and disposed stays
 * true. After that, add disposes its argument at once and remove returns false.
 */
package app.rx.disposables;

import A4.g_2;

import L.D_2;

import S9.e_2;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Mode 0 keeps its items in an open-addressing hash table, any other mode in a linked list.
 */
public final class DisposableGroup implements Disposable {
    /**
     * The flag is written only inside synchronized blocks but read outside them, so it must be
     * volatile. It goes from false to true once and never back.
     */
    public volatile boolean disposed;
    /**
     * Created lazily by the first successful add, and set back to null by dispose. It holds a D_2
     * in mode 0 and a LinkedList in any other mode.
     */
    public Object resources;
    public final int mode;

    public DisposableGroup(int mode) {
        this.mode = mode;
    }

    public final boolean add(Disposable disposable) {
        switch (mode) {
            case 0:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            D_2 table = (D_2) resources;
                            if (table == null) {
                                table = new D_2();
                                // Rounds 15 up to a power of two. numberOfLeadingZeros(15) is 28,
                                // so i is 1 << 4 = 16. That gives a mask of 15 in a, 12 in c and a
                                // 16-slot array in d.
                                int i = 1 << (32 - Integer.numberOfLeadingZeros(15));
                                table.a = i - 1;
                                table.c = (int) (i * 0.75f);
                                table.d = new Object[i];
                                this.resources = table;
                            }
                            table.a(disposable);

                            return true;
                        }
                    }
                }

                // Reached when the group is already disposed, on either the fast check or the
                // recheck under the lock. The item is released instead of stored, and false tells
                // the caller it was not kept.
                disposable.dispose();
                return false;
            default:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            List items = (LinkedList) resources;
                            if (items == null) {
                                items = new LinkedList<>();
                                this.resources = items;
                            }
                            // The list accepts duplicates, so adding the same item twice stores it
                            // twice, and each remove call takes out only one copy.
                            items.add(disposable);
                            return true;
                        }
                    }
                }

                disposable.dispose();
                return false;
        }
    }

    public final boolean remove(Disposable disposable) {
        switch (mode) {
            case 0:
                {
                    G9.c_2.a(disposable, "Disposable item is null");
                    if (!this.disposed) {
                        synchronized (this) {
                            if (!this.disposed) {
                                D_2 table = (D_2) resources;
                                if (table != null) {
                                    Object[] objs = (Object[]) table.d;
                                    int m = table.a;
                                    // spread the hash before masking it to the table size
                                    int h = disposable.hashCode() * -1640531527;
                                    // XOR-ing the upper half of the hash into the lower bits lets
                                    // the mask draw on the whole hash. With a mask of 15, only the
                                    // lowest four bits choose the starting slot.
                                    int i = (h ^ h >>> 16) & m;
                                    Object k = objs[i];
                                    if (k != null) {
                                        if (!k.equals(disposable)) {
                                            do {
                                                // Linear probing wraps around: from slot 15 with a
                                                // mask of 15, the next index is 16 & 15 = 0. The
                                                // search returns false at the first empty slot, so
                                                // it finds only entries stored without a gap after
                                                // their starting slot.
                                                i = i + 1 & m;
                                                k = objs[i];
                                                if (k == null) {
                                                    return false;
                                                }
                                            } while (!k.equals(disposable));
                                            table.h(i, m, objs);
                                            return true;
                                        }
                                        table.h(i, m, objs);
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                    return false;
                }
            default:
                {
                    if (!this.disposed) {
                        synchronized (this) {
                            if (!this.disposed) {
                                LinkedList items = (LinkedList) resources;
                                // LinkedList.remove compares with equals and removes only the
                                // first match. The item is not disposed here.
                                if (items != null && items.remove(disposable)) {
                                    return true;
                                }
                            }
                        }
                    }
                    return false;
                }
        }
    }

    public final boolean removeAndDispose(Disposable disposable) {
        switch (mode) {
            case 0:
                // Disposes the item only when this call actually removed it. An item not in the
                // group, or a group already disposed, leaves the argument untouched.
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
            default:
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
        }
    }

    @Override
    public final void dispose() {
        switch (mode) {
            case 0:
                if (!this.disposed) {
                    D_2 table;
                    List list;
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }
                        // The flag is set and resources detached while the lock is held, but items
                        // are disposed after it is released. Their dispose code therefore runs
                        // without this group's monitor, and any concurrent add sees disposed and
                        // releases its own item.
                        this.disposed = true;
                        table = (D_2) resources;
                        list = null;
                        this.resources = null;
                    }
                    if (table != null) {
                        // Walks every slot of the array, skipping empty slots because they fail
                        // the instanceof test.
                        for (Object obj : (Object[]) table.d) {
                            if (obj instanceof Disposable) {
                                // Each failure is recorded and the loop continues, so one throwing
                                // item does not stop the others from being released.
                                try {
                                    ((Disposable) obj).dispose();
                                } catch (Throwable th) {
                                    g_2.C(th);
                                    if (list == null) {
                                        list = new ArrayList();
                                    }
                                    list.add(th);
                                }
                            }
                        }
                        if (list != null) {
                            // Once every item has run, a single failure is rethrown through e_2.c,
                            // and two or more are wrapped together in a CompositeException.
                            if (list.size() == 1) {
                                throw e_2.c((Throwable) list.get(0));
                            }
                            throw new CompositeException(list);
                        }
                    }
                }
                return;
            default:
                if (!this.disposed) {
                    List items;
                    List list;
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }
                        this.disposed = true;
                        items = (LinkedList) resources;
                        list = null;
                        this.resources = null;
                    }
                    if (items != null) {
                        for (Disposable item : (List<Disposable>) items) {
                            try {
                                item.dispose();
                            } catch (Throwable th) {
                                g_2.C(th);
                                if (list == null) {
                                    list = new ArrayList();
                                }
                                list.add(th);
                            }
                        }
                        if (list != null) {
                            if (list.size() == 1) {
                                throw e_2.c((Throwable) list.get(0));
                            }
                            throw new CompositeException(list);
                        }
                    }
                }
                return;
        }
    }
}
