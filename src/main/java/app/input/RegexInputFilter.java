package app.input;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.Regex;

public final class RegexInputFilter implements InputFilter {
   public final String pattern;

   public RegexInputFilter(String pattern) {
      this.pattern = pattern;
   }

   // Builds the text as it would look after the edit and rejects the edit if it fails the pattern check.
   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      CharSequence before = dest.subSequence(0, dstart);
      CharSequence inserted = source.subSequence(start, end);
      CharSequence after = dest.subSequence(dend, dest.length());
      // The text as it would read after the edit, e.g. dest "12" with "3" inserted at 2 gives
      // "123".
      String filteredText = "" + before + inserted + after;
        // Per InputFilter, null keeps the edit as typed and "" drops the inserted text.
        return new Regex(this.pattern).matches(filteredText) ? null : "";
   }
}
