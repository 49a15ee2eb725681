/*
 * Holds a singleton instance, a mutable static FavouriteSportBinding slot that starts out null,
 * and a fixed FavouriteSportBinding built from null fields and false.
 */
package app.coroutine;

import org.jetbrains.annotations.NotNull;

import app.ui3.FavouriteSportBinding;

public final class CoroutineDefaults {
    public static FavouriteSportBinding cachedConfig = null;

    @NotNull
    public static final CoroutineDefaults INSTANCE = new CoroutineDefaults();

    public static final FavouriteSportBinding EMPTY_CONFIG = new FavouriteSportBinding(null, null, null, 13, false);
}
