package app.util3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.ResultKt;

/**
 * Small helpers shared by coroutine bodies (result checks), providers (null checks) and views
 * (drawables).
 */
public final class ResourceUtils {

   private ResourceUtils() {
   }

   /** Rethrows the failure a coroutine was resumed with; does nothing for a plain value. */
   public static void throwOnFailure(Object result) {
      ResultKt.throwOnFailure(result);
   }

   /** Same as {@link #throwOnFailure}. */
   public static void checkResult(Object result) {
      ResultKt.throwOnFailure(result);
   }

   /** Throws a NullPointerException when a provided instance is null. */
   public static void requireNonNull(Object value) {
      if (value == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }

   public static Drawable getDrawable(Context context, int resId) {
      return ContextCompat.getDrawable(context, resId);
   }

   /** The drawable, or null when the id names none. */
   public static Drawable getDrawableOrNull(Context context, int resId) {
      try {
         return ContextCompat.getDrawable(context, resId);
      } catch (RuntimeException e) {
         return null;
      }
   }
}
