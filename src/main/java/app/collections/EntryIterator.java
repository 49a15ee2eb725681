/*
 * Walks a chain of LinkedEntry nodes from a cursor (last) to an inclusive end bound (first),
 * following next when direction is 0 and prev otherwise. The owning map calls onEntryRemoved
 * before it unlinks a node, so the cursor and the bound can both step off that node while its
 * links still hold.
 */
package app.collections;

import java.util.Iterator;

public final class EntryIterator extends EntryListener implements Iterator {
    public LinkedEntry last;
    public LinkedEntry first;
    public final int direction;

    public EntryIterator(LinkedEntry last, LinkedEntry first, int direction) {
      super();
      this.direction = direction;
      this.first = first;
      this.last = last;
   }

   // Keeps the iterator usable when an entry is removed while iterating.
   @Override
   public final void onEntryRemoved(LinkedEntry entry) {
      if (this.first == entry && entry == this.last) {
         this.last = null;
         this.first = null;
      }

      if (this.first == entry) {
         LinkedEntry previous;
         // The bound moves against the walk, one step back toward the cursor.
         switch (this.direction) {
            case 0:
               previous = this.first.prev;
               break;
            default:
               previous = this.first.next;
               break;
         }
         this.first = previous;
      }

      if (this.last == entry) {
         this.last = this.last != this.first && this.first != null ? this.advance(this.last) : null;
      }

   }

   public final LinkedEntry advance(LinkedEntry entry) {
      switch (this.direction) {
         case 0:
            return entry.next;
         default:
            return entry.prev;
      }
   }

   @Override
   public final boolean hasNext() {
      return this.last != null;
   }

   @Override
   public final Object next() {
      LinkedEntry entry = this.last;
      // Once the bound itself has been returned, the cursor becomes null and hasNext returns
      // false.
      this.last = this.last != this.first && this.first != null ? this.advance(this.last) : null;
      return entry;
   }
}
