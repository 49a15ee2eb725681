/*
 * Four states an input field can be in; the entry list is built once in the static initializer and
 * shared.
 */
package app.input;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntriesKt;

public enum FieldState {
   NOT_SET,
   FOCUSED,
   INVALID,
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
