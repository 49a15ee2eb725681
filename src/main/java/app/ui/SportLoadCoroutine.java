package app.ui;

import app.api.ApiCalls;
import app.notification.FavouritesWrapper;

import com.mivenix.favourites.data.enums.Sport;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ta.v_2;

/**
 * Loads favourites for one sport. Every new continuation reuses the same sport.
 */
public final class SportLoadCoroutine extends ca.i_2 implements Function2 {
    public final Sport $sport;

    public SportLoadCoroutine(Sport sport, aa.c_2 continuation) {
        super(2, continuation);
        this.$sport = sport;
    }

    @Override
    public final aa.c_2 create(Object obj, aa.c_2 continuation) {
        return new SportLoadCoroutine(this.$sport, continuation);
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a v_2 and p2 an aa.c_2. The body starts with Unit as its input.
        return ((SportLoadCoroutine) create((v_2) p1, (aa.c_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Sport sport = this.$sport;
        ba.a_2 coroutineSingletons = ba.a_2.COROUTINE_SUSPENDED;

        t5.n_2.o(result);

        // The match list is read before the observer is built. If either step throws,
        // loadFavourites is not called.
        try {
            // 1. Get list of matches
            List matches = FavouritesWrapper.getMatchFavourites(sport);

            // 2. Create a new callback observer
            FunctionObserver functionObserver = new FunctionObserver(sport);

            // 3. Hand both to ApiCalls
            ApiCalls.loadFavourites(functionObserver, matches);

        } catch (Exception e) {
            // Failures are ignored.
        }

        // The method always completes without suspending.
        return Unit.INSTANCE;
    }
}
