/*
 * An enum with two constants, plus a cached read-only list of its constants in declaration order,
 * built as Kotlin enum entries.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReviewKey {
    REVIEW_KEY_1,
    REVIEW_KEY_2;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries ENTRIES =
        EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
