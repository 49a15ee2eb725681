/*
 * Three horizontal alignment choices, with a cached Kotlin entries list returned by getEntries.
 */
package app.prediction.adapter;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntriesKt;

public enum Alignment {
   LEFT,
   CENTER,
   RIGHT;

   private static final EnumEntries $ENTRIES;

   static {
      $ENTRIES = EnumEntriesKt.enumEntries(values());
   }

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
