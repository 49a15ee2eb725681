/*
 * A coroutine body that rebuilds the top-scorer list for a chosen TopScorersTypeEnum without
 * fetching anything. It uses the stage the TopScorersViewModel already reports and posts the items
 * to getTopScorers().
 */
package app.viewmodel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.matchstats.TopScorersBuilder;
import app.util3.ResourceUtils;
import com.taltanix.bw.data.enums.TopScorersTypeEnum;
import com.mivenix.favourites.data.enums.Sport;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopScorersUpdateCoroutine extends SuspendLambda implements Function2 {

   public final TopScorersViewModel viewModel;
   public final Sport sport;
   /**
    * The type is passed straight to the builder, and this body does not store it on the view
    * model.
    */
   public final TopScorersTypeEnum topScorersType;

   public TopScorersUpdateCoroutine(final TopScorersViewModel viewModel, final Sport sport, final TopScorersTypeEnum topScorersType, final Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.sport = sport;
      this.topScorersType = topScorersType;
   }

   @Override
   public final Continuation create(final Object value, final Continuation continuation) {
      return (Continuation)(new TopScorersUpdateCoroutine(this.viewModel, this.sport, this.topScorersType, continuation));
   }

   @Override
   public final Object invoke(final Object scope, final Object continuation) {
      return ((TopScorersUpdateCoroutine)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResourceUtils.throwOnFailure(result);
      // getStage() is read when the body runs, so it reflects any setStage call made before then;
      // postValue allows the update from a background dispatcher.
      this.viewModel.getTopScorers().postValue(TopScorersBuilder.INSTANCE.buildTopScorerItems(this.sport, this.viewModel.getStage(), this.topScorersType));
      return Unit.INSTANCE;
   }
}
