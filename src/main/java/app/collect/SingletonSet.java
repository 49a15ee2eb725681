/*
 * Immutable one-element collection that holds a single non-null object and answers size,
 * membership, hashing, copying and printing from that field alone.
 */
package app.collect;

import app.util3.OddsUtils;

public final class SingletonSet extends ImmutableCollection {
    public final transient Object object;

    public SingletonSet(Object object) {
        // Rejecting null here lets contains, hashCode and toString call methods on the element
        // without checks.
        if (object == null) throw new NullPointerException();
        this.object = object;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public boolean contains(Object object) {
        return this.object.equals(object);
    }

    @Override
    public UnmodifiableIterator iterator() {
        return new NotificationItemListener(this.object);
    }

    @Override
    public int copyInto(int index, Object[] array) {
        // Writes the element at index and returns index + 1, the next free slot.
        array[index] = this.object;
        return index + 1;
    }

    @Override
    public ImmutableList asImmutableList() {
        // Builds a fresh one-element array on each call.
        Object[] array = {this.object};
        OddsUtils.checkAllNotNull(1, array);
        return ImmutableList.fromArray(1, array);
    }

    @Override
    public boolean isPartial() {
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    public String toString() {
        // Prints the element in brackets, for example "[x]" for an element whose toString is x.
        return "[" + (this.object + "]");
    }
}
