/*
 * A coroutine body that chooses, from the sport and the match's score data, which score row to
 * append to the owner's info list. Checks run in the order tennis, American football, baseball,
 * basketball, ice hockey. The first check that holds appends its typed AdapterItem plus a plain
 * AdapterItem and returns the Boolean from addAll. If no check holds, the list is unchanged and
 * Unit is returned.
 */
package app.viewmodel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util3.ResourceUtils;
import com.taltanix.bw.data.models.api.main.Match;
import com.taltanix.bw.ui.adapter.recyclerview.MatchInfoAdapter;
import com.mivenix.favourites.data.enums.Sport;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Appends at most one score block to owner.infoState.substitutes: a sport-specific score item followed
 * by a no-arg AdapterItem.
 */
public final class ScoreItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final Sport sport;
   public final Match match;
   public final MatchInfoViewModel owner;

   /**
    * The parameter order is continuation, match, sport, owner, which differs from the field order;
    * create() passes them in this same order.
    */
   public ScoreItemsCoroutine(final Continuation continuation, final Match match, final Sport sport, final MatchInfoViewModel owner) {
      super(2, continuation);
      this.sport = sport;
      this.match = match;
      this.owner = owner;
   }

   @Override
   public final Continuation create(final Object value, final Continuation continuation) {
      final Match match = this.match;
      return (Continuation)(new ScoreItemsCoroutine(continuation, match, this.sport, this.owner));
   }

   @Override
   public final Object invoke(final Object scope, final Object continuation) {
      return ((ScoreItemsCoroutine)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResourceUtils.throwOnFailure(result);
      Object added;
      // Tennis needs sets or a game score, and showScore() must be true. A tennis match with sets
      // but showScore() false falls through, matches none of the later sport checks and yields
      // Unit.
      if(this.sport == Sport.TENNIS && (this.match.getSets() != null || this.match.getGameScore() != null) && this.match.showScore()) {
         final ArrayList items = new ArrayList();
         items.add(new MatchInfoAdapter.AdapterItem(MatchInfoAdapter.AdapterItem.Type.VIEW_TYPE_CONTENT_SCORE_TENNIS, this.match));
         items.add(new MatchInfoAdapter.AdapterItem());
         added = this.owner.infoState.substitutes.addAll(items);
      } else {
         // American football and baseball return directly from inside the else. A null or empty
         // score collection falls through to the checks below, which cannot match those sports, so
         // Unit is the result.
         if(this.sport == Sport.AMERICAN_FOOTBALL) {
            final Collection score = this.match.getScore();
            if(score != null && !score.isEmpty()) {
               final ArrayList items = new ArrayList();
               items.add(new MatchInfoAdapter.AdapterItem(MatchInfoAdapter.AdapterItem.Type.VIEW_TYPE_CONTENT_SCORE_AMERICAN_FOOTBALL, this.match));
               items.add(new MatchInfoAdapter.AdapterItem());
               return this.owner.infoState.substitutes.addAll(items);
            }
         }

         if(this.sport == Sport.BASEBALL) {
            final Collection scoreInning = this.match.getScoreInning();
            if(scoreInning != null && !scoreInning.isEmpty()) {
               final ArrayList items = new ArrayList();
               items.add(new MatchInfoAdapter.AdapterItem(MatchInfoAdapter.AdapterItem.Type.VIEW_TYPE_CONTENT_SCORE_BASEBALL, this.match));
               items.add(new MatchInfoAdapter.AdapterItem());
               return this.owner.infoState.substitutes.addAll(items);
            }
         }

         // Basketball qualifies when either the first-quarter or the first-period score at index 0
         // is non-null. For example, Q1 null with P1 present still adds the basketball row.
         if(this.sport == Sport.BASKETBALL && (this.match.getSafeScoreQ1(0) != null || this.match.getSafeScoreP1(0) != null)) {
            final ArrayList items = new ArrayList();
            items.add(new MatchInfoAdapter.AdapterItem(MatchInfoAdapter.AdapterItem.Type.VIEW_TYPE_CONTENT_SCORE_BASKETBALL, this.match));
            items.add(new MatchInfoAdapter.AdapterItem());
            added = this.owner.infoState.substitutes.addAll(items);
         } else if(this.sport == Sport.ICE_HOCKEY && (this.match.isLive() || this.match.isFinished())) {
            final ArrayList items = new ArrayList();
            items.add(new MatchInfoAdapter.AdapterItem(MatchInfoAdapter.AdapterItem.Type.VIEW_TYPE_CONTENT_SCORE_HOCKEY, this.match));
            items.add(new MatchInfoAdapter.AdapterItem());
            added = this.owner.infoState.substitutes.addAll(items);
         } else {
            added = Unit.INSTANCE;
         }
      }

      // The result is either the Boolean from addAll, true when items were added, or Unit.
      return added;
   }
}
