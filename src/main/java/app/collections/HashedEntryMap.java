/*
 * Keeps the parent's insertion-ordered linked list but adds a HashMap from key to entry, so
 * lookups avoid the linear scan.
 */
package app.collections;

import java.util.HashMap;

public final class HashedEntryMap extends LinkedEntryMap {
   public final HashMap index = new HashMap();

   @Override
   public final LinkedEntry findEntry(Object key) {
      return (LinkedEntry)this.index.get(key);
   }

   @Override
   public final Object put(Object key, Object value) {
      // An existing key keeps its old value, and that value is returned.
      LinkedEntry findedEntry = (LinkedEntry)this.findEntry(key);
      if (findedEntry != null) {
         return findedEntry.value;
      } else {
         HashMap index = this.index;
         LinkedEntry entry = new LinkedEntry(key, value);
            size++;
         if (tail == null) {
            head = entry;
            tail = entry;
         } else {
            tail.next = entry;
            entry.prev = tail;
            tail = entry;
         }
         index.put(key, entry);
         return null;
      }
   }

   @Override
   public final Object remove(Object key) {
      // The index entry is removed only afterwards, because super.remove finds the entry through
      // the overridden findEntry, which reads the index.
      Object foo = super.remove(key);
      this.index.remove(key);
      return foo;
   }
}
