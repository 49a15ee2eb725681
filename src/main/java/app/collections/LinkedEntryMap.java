/*
 * Stores key-value entries in a doubly linked list kept in insertion order, with head, tail and a
 * size count. Lookup scans from head and compares keys with equals, put appends only keys not yet
 * present, and remove unlinks an entry after it notifies each iterator still held in the weak map.
 * Each iterator is registered there when created, so removal can keep it valid while garbage
 * collection drops iterators no longer in use.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable {
   /**
    * Weak keys mean an iterator's entry disappears once nothing else references it; the Boolean
    * value is only a placeholder.
    */
   public final WeakHashMap iterators = new WeakHashMap();
   public int size = 0;
   public LinkedEntry head;
   public LinkedEntry tail;

   public LinkedEntry findEntry(Object key) {
      LinkedEntry entry = this.head;

      while(entry != null && !entry.key.equals(key)) {
         entry = entry.next;
      }

      return entry;
   }

   public Object put(Object key, Object value) {
      LinkedEntry e = (LinkedEntry)this.findEntry(key);
      // A repeated key is not overwritten; the stored value is returned and size stays the same.
      if (e != null) {
         return e.value;
      } else {
         LinkedEntry newEntry = new LinkedEntry(key, value);
         this.size++;
         if (this.tail == null) {
            this.head = newEntry;
            this.tail = newEntry;
         } else {
            this.tail.next = newEntry;
            newEntry.prev = this.tail;
            this.tail = newEntry;
         }

         return null;
      }
   }

   public Object remove(Object key) {
      LinkedEntry e = (LinkedEntry)this.findEntry(key);
      if (null == e) {
         return null;
      } else {
         --size;

         // Let live iterators step past the entry before it is unlinked.
         if (!iterators.isEmpty()) {
            Set listeners = (Set)iterators.keySet();
            for(EntryListener o : (Set<EntryListener>)listeners) {
               o.onEntryRemoved(e);
            }
         }
         // A null prev means the entry is the head, and a null next means it is the tail, so those
         // ends are moved instead of a neighbour's link.
         if (e.prev != null) {
            e.prev.next = e.next;
         } else {
            head = e.next;
         }

         if (e.next != null) {
            e.next.prev = e.prev;
         } else {
            tail = e.prev;
         }

         e.next = null;
         e.prev = null;
         return e.value;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof LinkedEntryMap)) {
         return false;
      }
      LinkedEntryMap otherMap = (LinkedEntryMap)other;
      // Equality depends on order: after a quick size check, entries are compared pairwise in list
      // order with Map.Entry.equals.
      if (otherMap.size != this.size) {
         return false;
      }

      Iterator ownIterator = this.iterator();
      Iterator otherIterator = otherMap.iterator();
      while (ownIterator.hasNext() && otherIterator.hasNext()) {
         Map.Entry ownEntry = (Map.Entry)ownIterator.next();
         Object otherEntry = otherIterator.next();
         if (ownEntry == null && otherEntry != null || ownEntry != null && !ownEntry.equals(otherEntry)) {
            return false;
         }
      }

      return !ownIterator.hasNext() && !otherIterator.hasNext();
   }

   @Override
   public final int hashCode() {
      // An empty map hashes to 0, and the order of entries does not affect the sum.
      int hash = 0;

      for(Iterator it = this.iterator(); it.hasNext(); ) {
         hash += ((Map.Entry)it.next()).hashCode();
      }

      return hash;
   }

   @Override
   public final Iterator iterator() {
      EntryIterator it = new EntryIterator(head, tail, 0);
      iterators.put(it, Boolean.FALSE);
      return it;
   }

   @Override
   public final String toString() {
      // For entries A and B this produces "[A, B]"; an empty map produces "[]".
      StringBuilder builder = new StringBuilder("[");

      Iterator it = this.iterator();
      while (it.hasNext()) {
         builder.append(((Map.Entry)it.next()).toString());
         if (it.hasNext()) {
            builder.append(", ");
         }
      }

      return builder.append("]").toString();
   }
}
