/*
 * Maps each FileWalkDirection ordinal to a switch case number: TOP_DOWN to 1, BOTTOM_UP to 2, and
 * any other slot to 0.
 */
package app.files;

import kotlin.io.FileWalkDirection;

public abstract class FileWalkDirectionSwitchMap {
    public static final int[] $SwitchMap$kotlin$io$FileWalkDirection;

    static {
        int[] mapping = new int[FileWalkDirection.values().length];
        // Catching NoSuchFieldError means a constant that is missing at run time leaves its slot
        // at 0 instead of failing class initialisation.
        try {
            mapping[FileWalkDirection.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileWalkDirection.BOTTOM_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$io$FileWalkDirection = mapping;
    }
}
