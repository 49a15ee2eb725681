package app.input;

import enums.a_2;
import org.jetbrains.annotations.NotNull;
import app.util3.m_2;

public enum FieldState {
   NOT_SET,
   FOCUSED,
   INVALID,
   VALID;

   /**
    * Computed once at class initialization; getEntries always returns this object.
    */
   private static final a_2 $ENTRIES;

   static {
      $ENTRIES = m_2.g(values());
   }

   @NotNull
   public static a_2 getEntries() {
      return $ENTRIES;
   }
}
