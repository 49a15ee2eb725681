package ui;

import androidx.tracing.Trace;

/**
 * Tracing helpers for code that writes its sections through android.os.Trace.
 */
public final class TraceUtils {

    /** android.os.Trace rejects section names longer than this. */
    private static final int MAX_SECTION_NAME_LENGTH = 127;

    private TraceUtils() {
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    /** The name cut to the length a trace section accepts. */
    public static String sectionName(String name) {
        return name.length() <= MAX_SECTION_NAME_LENGTH ? name : name.substring(0, MAX_SECTION_NAME_LENGTH);
    }
}
