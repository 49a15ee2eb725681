package app.clicks;

import java.util.ArrayList;

import com.mivenix.favourites.data.enums.Sport;

import app.util3.ResourceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reads the adapter's current sport and hands it, with the items, to a new StageDataLoader started
 * in the given scope; returns without waiting for that load.
 */
public final class FetchSportCoroutine extends ca.i_2 implements Function2 {
    public final ScoresStageAdapter adapter;
    public final ArrayList items;
    public final androidx.lifecycle.t_2 scope;

    public FetchSportCoroutine(ScoresStageAdapter scoresStageAdapter, ArrayList arrayList, androidx.lifecycle.t_2 scope, aa.c_2 continuation) {
        super(2, continuation);
        this.adapter = scoresStageAdapter;
        this.items = arrayList;
        this.scope = scope;
    }

    @Override
    public final aa.c_2 create(Object obj, aa.c_2 continuation) {
        return new FetchSportCoroutine(this.adapter, this.items, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchSportCoroutine) create(obj, (aa.c_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ba.a_2 coroutineSingletons = ba.a_2.COROUTINE_SUSPENDED;
        ResourceUtils.checkResult(obj);
        // The sport is read when the body runs, not when the coroutine is built, so a later sport
        // change is picked up.
        Sport sport = this.adapter.sportInterface.getSport();
        ta.z_2.s(this.scope, ta.I_2.a, null, new StageDataLoader(this.adapter, this.items, sport, null), 2);
        return Unit.INSTANCE;
    }
}
