/*
 * A coroutine body that turns one Match into lineup data for a LineupViewModel2 and posts it
 * through the view model's MutableLiveData fields. Incident items for the HOME and AWAY sides come
 * from MatchIncidentBuilder. Each remaining list merges one group from lineup entry 0 with the
 * same group from entry 1 through LineupViewModel2.buildPlayerLineup. The body runs straight
 * through and returns Unit without suspending.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.matchstats.MatchIncidentBuilder;
import app.util3.ResourceUtils;
import com.taltanix.bw.data.enums.TeamHabEnum;
import com.taltanix.bw.data.models.LineUp;
import com.taltanix.bw.data.models.api.main.Match;
import com.mivenix.favourites.data.enums.Sport;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LineupUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final LineupViewModel2 viewModel;
   public final Sport sport;
   public final Match match;

   /**
    * Captures the view model, sport and match so that create() can copy them into a fresh instance
    * for each launch.
    */
   public LineupUpdateCoroutine(final LineupViewModel2 viewModel, final Sport sport, final Match match, final Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.sport = sport;
      this.match = match;
   }

   @Override
   public final Continuation create(final Object value, final Continuation continuation) {
      return (Continuation)(new LineupUpdateCoroutine(this.viewModel, this.sport, this.match, continuation));
   }

   @Override
   public final Object invoke(final Object scope, final Object continuation) {
      // Creates a new instance bound to the given continuation and runs its body at once, with
      // Unit as the resumed value.
      return ((LineupUpdateCoroutine)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResourceUtils.throwOnFailure(result);
      // postValue hands the value over to the main thread, so these updates are allowed from a
      // background dispatcher; if several posts arrive before delivery, observers may see only the
      // latest one.
      this.viewModel.homeLineup.postValue(MatchIncidentBuilder.INSTANCE.buildIncidentItems(this.sport, this.match, TeamHabEnum.HOME));
      this.viewModel.awayLineup.postValue(MatchIncidentBuilder.INSTANCE.buildIncidentItems(this.sport, this.match, TeamHabEnum.AWAY));
      final MutableLiveData homeIncidents = this.viewModel.homeIncidents;
      final LineupViewModel2 viewModel = this.viewModel;
      final Sport sport = this.sport;
      // Every line below reads entries 0 and 1 of getLineupList(), so a lineup list with fewer
      // than two entries throws IndexOutOfBoundsException.
      final ArrayList starting = LineupViewModel2.buildPlayerLineup(viewModel, sport, ((LineUp)this.match.getLineupList().get(0)).getStartingList(), ((LineUp)this.match.getLineupList().get(1)).getStartingList());
      // Starters and substitutes are marked with match incidents before they are posted; the
      // coach, injured, suspended and squad lists are posted without that step.
      LineupViewModel2.markIncidentPlayers(viewModel, sport, this.match, starting);
      // The starters are published through homeIncidents, and the substitutes below go through
      // awayIncidents.
      homeIncidents.postValue(starting);
      final MutableLiveData awayIncidents = this.viewModel.awayIncidents;
      final ArrayList substitutes = LineupViewModel2.buildPlayerLineup(viewModel, sport, ((LineUp)this.match.getLineupList().get(0)).getSubstitutesList(), ((LineUp)this.match.getLineupList().get(1)).getSubstitutesList());
      LineupViewModel2.markIncidentPlayers(viewModel, sport, this.match, substitutes);
      awayIncidents.postValue(substitutes);
      // Coaches post to homePlayers, injured to awayPlayers, suspended to incidentCount and the
      // squad to errorMessage, each merged from both lineup entries.
      this.viewModel.homePlayers.postValue(LineupViewModel2.buildPlayerLineup(viewModel, sport, ((LineUp)this.match.getLineupList().get(0)).getCoachesList(), ((LineUp)this.match.getLineupList().get(1)).getCoachesList()));
      this.viewModel.awayPlayers.postValue(LineupViewModel2.buildPlayerLineup(viewModel, sport, ((LineUp)this.match.getLineupList().get(0)).getInjuredList(), ((LineUp)this.match.getLineupList().get(1)).getInjuredList()));
      this.viewModel.incidentCount.postValue(LineupViewModel2.buildPlayerLineup(viewModel, sport, ((LineUp)this.match.getLineupList().get(0)).getSuspendedList(), ((LineUp)this.match.getLineupList().get(1)).getSuspendedList()));
      this.viewModel.errorMessage.postValue(LineupViewModel2.buildPlayerLineup(viewModel, sport, ((LineUp)this.match.getLineupList().get(0)).getSquad(), ((LineUp)this.match.getLineupList().get(1)).getSquad()));
      return Unit.INSTANCE;
   }
}
