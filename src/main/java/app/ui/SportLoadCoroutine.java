/*
 * Runs as a Kotlin suspend lambda. For the sport it captured, it reads the favourite matches from
 * FavouritesWrapper and passes them to ApiCalls.loadFavourites together with a new
 * ExpiredMatchCleanupCallback for the same sport. create copies the captured sport into a fresh
 * instance bound to the given continuation, and invoke uses that instance to run the body. The
 * body never suspends, and any Exception from the two calls is swallowed.
 */
package app.ui;

import app.api.ApiCalls;
import app.notification.FavouritesWrapper;

import com.mivenix.favourites.data.enums.Sport;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SportLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Sport $sport;

    public SportLoadCoroutine(Sport sport, Continuation continuation) {
        super(2, continuation);
        this.$sport = sport;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SportLoadCoroutine(this.$sport, continuation);
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation. The body starts with Unit as its input.
        return ((SportLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Sport sport = this.$sport;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // If the coroutine was resumed with a failure, this rethrows it before any work is done.
        kotlin.ResultKt.throwOnFailure(result);

        try {
            // 1. Get list of matches
            List matches = FavouritesWrapper.INSTANCE.getMatchFavourites(sport);

            // 2. Create a new callback observer
            ExpiredMatchCleanupCallback functionObserver = new ExpiredMatchCleanupCallback(sport);

            // 3. Hand both to ApiCalls
            ApiCalls.INSTANCE.loadFavourites(functionObserver, matches);

        } catch (Exception e) {
            // Failures are ignored.
        }

        return Unit.INSTANCE;
    }
}
