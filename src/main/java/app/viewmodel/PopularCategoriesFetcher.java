/*
 * A coroutine body that returns the SearchViewModel's popular sport categories. It computes them
 * from getPopular() on first use and stores the result on the view model. It never returns null,
 * because a missing cache yields a fresh empty list.
 */
package app.viewmodel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util3.ResourceUtils;
import com.taltanix.bw.data.models.search.Popular;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopularCategoriesFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SearchViewModel viewModel;

   public PopularCategoriesFetcher(SearchViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(final Object value, final Continuation continuation) {
      return (Continuation)(new PopularCategoriesFetcher(this.viewModel, continuation));
   }

   @Override
   public final Object invoke(final Object scope, final Object continuation) {
      return ((PopularCategoriesFetcher)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResourceUtils.throwOnFailure(result);
      final SearchViewModel viewModel = this.viewModel;
      // Categories are computed once and cached on the view model
      if(viewModel.getPopularCategories() == null) {
         final Popular popular = viewModel.getPopular();
         // With no Popular data the cache is set to null, so the next run tries again. For
         // example, a first run with getPopular() null stores null and returns an empty list, and
         // a later run after the data arrives fills the cache.
         viewModel.setPopularCategories(popular != null ? popular.getSportCategories(viewModel.getSport(), viewModel.getSports(), popular != null ? popular.getCategories() : null) : null);
      }

      // The cache is read again after the possible assignment, so a list computed in this run is
      // the one returned.
      final ArrayList sportCategories = viewModel.getPopularCategories();
      return sportCategories == null ? new ArrayList<>() : sportCategories;
   }
}
