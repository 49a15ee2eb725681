package f3;

import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Renamed helpers: {@link #v} is the view-binding child lookup, {@link #a} logs an error line.
 */
public final class g_2 {

    private g_2() {
    }

    public static <T extends View> T v(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void a(String tag, String message) {
        Log.e(tag, message);
    }
}
