/*
 * Lists the results a birthdate check can report: two age-limit failures, a format failure, and
 * VALID, all exposed through getEntries.
 */
package app.input;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntriesKt;

public enum BirthdateError {
   INVALID_AGE_MIN,
   INVALID_AGE_MAX,
   INVALID_FORMAT,
   VALID;

   private static final EnumEntries $ENTRIES;

   static {
      $ENTRIES = EnumEntriesKt.enumEntries(values());
   }

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
