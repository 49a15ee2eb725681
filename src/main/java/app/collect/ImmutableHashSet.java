/*
 * Immutable set that keeps its elements in two arrays: table, whose first size slots hold the
 * elements, and hashTable, an open-addressed table probed through mask. Membership tests read only
 * hashTable. Copying, iteration, the list view and the internal-array accessors all read table.
 * hashCode returns the stored hash field as given to the constructor, which checks none of its
 * arguments.
 */
package app.collect;

import app.common.FlagNormalizer;

public final class ImmutableHashSet extends ImmutableCollection {
    public static final Object[] EMPTY_ARRAY;
    /**
     * Shared empty instance with zero hash, mask and size over the shared empty array, so contains
     * returns false at its length check before any indexing.
     */
    public static final ImmutableHashSet EMPTY_SET;
    public final transient int hash;
    public final transient Object[] hashTable;
    public final transient Object[] table;
    /**
     * Probe indices are always masked with this, so mask + 1 must not exceed hashTable.length.
     * Probing stops only at a null slot or a match, so the table needs a null slot to end a search
     * for an absent element.
     */
    public final transient int mask;
    public final transient int size;

    static {
        Object[] empty = new Object[0];
        EMPTY_ARRAY = empty;
        EMPTY_SET = new ImmutableHashSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    }

    public ImmutableHashSet(int hash, int tableMask, int size, Object[] table, Object[] hashTable) {
        this.table = table;
        this.hash = hash;
        this.hashTable = hashTable;
        this.mask = tableMask;
        this.size = size;
    }

    @Override
    public boolean contains(Object object) {
        // Null is never a member, and an empty hash table has no slot to probe.
        if (object == null || this.hashTable.length == 0) return false;
        int smeared = FlagNormalizer.smearHash(object != null ? object.hashCode() : 0);
        // The smeared hash picks the first slot. For example, with mask 7 and a smeared value of
        // 13 the probe starts at 13 & 7 = 5, then tries 6, 7, 0 and so on.
        int index = mask & smeared;
        // Linear probing, wrapping around the hash table.
        while (true) {
            Object found = this.hashTable[index];
            if (found == null) return false;
            if (found.equals(object)) return true;
            index = (index + 1) & mask;
        }
    }

    @Override
    public int copyInto(int offset, Object[] dest) {
        Object[] src = this.table;
        int length = this.size;
        // Copies exactly size elements starting at dest[offset]. For example, offset 3 and size 4
        // fill dest[3..6] and return 7, the next free index for a following copy.
        System.arraycopy(src, 0, dest, offset, length);
        return offset + length;
    }

    /**
     * Returns the backing array itself, not a copy; its valid elements are indexes 0 through size
     * − 1, as internalOffset and internalLength report.
     */
    @Override
    public Object[] internalArray() {
        return this.table;
    }

    @Override
    public int internalOffset() {
        return 0;
    }

    @Override
    public int internalLength() {
        return this.size;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public boolean isPartial() {
        return false;
    }

    /**
     * Walks the list view from the inherited asImmutableList, starting at index 0.
     */
    @Override
    public UnmodifiableIterator iterator() {
        return asImmutableList().listIterator(0);
    }

    /**
     * Wraps table as a list of its first size elements.
     */
    @Override
    public ImmutableList asList() {
        Object[] obj = this.table;
        return ImmutableList.fromArray(this.size, obj);
    }

    @Override
    public int size() {
        return this.size;
    }
}
