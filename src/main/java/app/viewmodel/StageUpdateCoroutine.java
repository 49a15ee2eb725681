/*
 * A coroutine body launched by ResultObserver once a Stage has arrived. It saves that stage on the
 * TopScorersViewModel, then posts top-scorer items built for the sport and the view model's
 * current top-scorers type.
 */
package app.viewmodel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.matchstats.TopScorersBuilder;
import app.util3.ResourceUtils;
import com.taltanix.bw.data.models.api.main.Stage;
import com.mivenix.favourites.data.enums.Sport;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StageUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final TopScorersViewModel viewModel;
   /**
    * The stage is held as an Object and cast to Stage when the body runs; ResultObserver
    * constructs this only after an instanceof Stage check, so the cast holds on that path.
    */
   public final Object stage;
   public final Sport sport;

   public StageUpdateCoroutine(final TopScorersViewModel viewModel, final Object stage, final Sport sport, final Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.stage = stage;
      this.sport = sport;
   }

   @Override
   public final Continuation create(final Object value, final Continuation continuation) {
      final TopScorersViewModel viewModel = this.viewModel;
      return (Continuation)(new StageUpdateCoroutine(viewModel, this.stage, this.sport, continuation));
   }

   @Override
   public final Object invoke(final Object scope, final Object continuation) {
      return ((StageUpdateCoroutine)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResourceUtils.throwOnFailure(result);
      // The stage is stored before the items are built; TopScorersUpdateCoroutine later rebuilds
      // from getStage() instead of receiving a stage.
      this.viewModel.setStage((Stage)this.stage);
      this.viewModel.getTopScorers().postValue(TopScorersBuilder.INSTANCE.buildTopScorerItems(this.sport, (Stage)this.stage, this.viewModel.getTopScorersType()));
      return Unit.INSTANCE;
   }
}
