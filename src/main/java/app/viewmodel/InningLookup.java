/*
 * Resolves an integer to the InningViewModel.Inning whose getIndex() equals it, and falls back to
 * Inning1.
 */
package app.viewmodel;

import java.util.Iterator;

public final class InningLookup {
   public static InningViewModel.Inning findInning(final Integer index) {
      if(index != null) {
         final Iterator iterator = InningViewModel.Inning.getEntries().iterator();

         // The scan is linear in getEntries() order, and the first entry with a matching index
         // wins.
         while(iterator.hasNext()) {
            final InningViewModel.Inning inning;
            if((inning = (InningViewModel.Inning)iterator.next()).getIndex() == index.intValue()) {
               return inning;
            }
         }
      }

      // Reached for a null index or for one that no entry matches, such as 99 when no inning
      // reports 99, so callers never receive null.
      return InningViewModel.Inning.Inning1;
   }
}
