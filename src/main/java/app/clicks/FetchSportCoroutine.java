/*
 * Starts background loading of stage data for the adapter's current sport. invokeSuspend reads the
 * sport when it runs and wraps it, with the adapter and item list, in a StageDataLoader. It then
 * launches that loader's load in the given lifecycle scope and returns without waiting for it.
 */
package app.clicks;

import java.util.ArrayList;

import com.mivenix.favourites.data.enums.Sport;

import app.util3.ResourceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class FetchSportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScoresStageAdapter adapter;
    public final ArrayList items;
    public final androidx.lifecycle.LifecycleCoroutineScope scope;

    public FetchSportCoroutine(ScoresStageAdapter scoresStageAdapter, ArrayList arrayList, androidx.lifecycle.LifecycleCoroutineScope scope, Continuation continuation) {
        super(2, continuation);
        this.adapter = scoresStageAdapter;
        this.items = arrayList;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchSportCoroutine(this.adapter, this.items, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchSportCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResourceUtils.checkResult(obj);
        // The sport is looked up on each run rather than captured at construction, so a later run
        // sees any change made through the sport interface.
        Sport sport = this.adapter.getSportInterface().getSport();
        StageDataLoader loader = new StageDataLoader(this.adapter, this.items, sport);
        // Dispatchers.getDefault moves the load onto the shared background pool. Because the job
        // belongs to the lifecycle scope, it is cancelled when that scope is.
        BuildersKt.launch(this.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(continuation));
        return Unit.INSTANCE;
    }
}
