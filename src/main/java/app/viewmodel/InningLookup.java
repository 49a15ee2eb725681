package app.viewmodel;

import java.util.Iterator;

public final class InningLookup {
   /**
    * Matches on getIndex(). A null index or no match falls back to Inning1.
    */
   public static InningViewModel.Inning2 findInning(final Integer index) {
      if(index != null) {
         final Iterator iterator = InningViewModel.Inning2.getEntries().iterator();

         while(iterator.hasNext()) {
            final InningViewModel.Inning2 inning;
            if((inning = (InningViewModel.Inning2)iterator.next()).getIndex() == index.intValue()) {
               return inning;
            }
         }
      }

      return InningViewModel.Inning2.Inning1;
   }
}
