package app.prediction.adapter;

import enums.a_2;
import org.jetbrains.annotations.NotNull;
import app.util3.m_2;

public enum Alignment {
   LEFT,
   CENTER,
   RIGHT;

   private static final a_2 $ENTRIES;

   static {
      $ENTRIES = m_2.g(values());
   }

   @NotNull
   public static a_2 getEntries() {
      return $ENTRIES;
   }
}
